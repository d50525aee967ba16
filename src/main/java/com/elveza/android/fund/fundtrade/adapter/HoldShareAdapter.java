/*
 * Feeds a list view with one row per FundTradeItem, showing the item's bank name and icon, the
 * last four characters of its unit price string and its cost price floored to two decimals.
 * getView inflates the row layout only when no recycled view is given, caches the row's views in a
 * HoldShareViewHolder stored as the view tag, then rebinds the row for its position. Items of rank
 * 1 get a smaller style with the portfolio icon and update time; other items get a larger style
 * with their bank's icon. The right arrow shows only when the cost price parses to a positive
 * number.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.FundTradeItem;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

public class HoldShareAdapter extends BaseAdapter {

    private List<FundTradeItem> holdShares;
    private Context context;

    private String title;

    public HoldShareAdapter(Context c, List<FundTradeItem> holdShares, String title) {
        this.context = c;
        this.holdShares = holdShares;
        this.title = title;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index the list directly, so they
        // must not be reached while it is null.
        return holdShares == null ? 0 : holdShares.size();
    }

    @Override
    public Object getItem(int position) {
        return holdShares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HoldShareViewHolder h = null;
        if (null == convertView) {
            h = new HoldShareViewHolder(this);

            // The context is cast to Activity, so the adapter must be built with an Activity
            // context or this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(FundTradeLayout.f_item_hold_fund_share, null);

            h.leftBankImg = (ImageView) convertView.findViewById(FundTradeIds.left_bank_img);
            h.rightArrowImg = (ImageView) convertView.findViewById(FundTradeIds.right_array_img);

            h.bankName = (TextView) convertView.findViewById(FundTradeIds.bank_name);
            h.dividerLine = convertView.findViewById(FundTradeIds.divider_line);
            h.bankCode = (TextView) convertView.findViewById(FundTradeIds.bank_code);
            h.availableShare = (TextView) convertView.findViewById(FundTradeIds.bank_available_share);
            h.maxSellName = (TextView) convertView.findViewById(FundTradeIds.max_sell_name);
            h.zhName = (TextView) convertView.findViewById(FundTradeIds.zh_name);
            // Tagging the row with its holder lets a recycled convertView skip every findViewById
            // call on the branch below.
            convertView.setTag(h);

        } else {
            h = (HoldShareViewHolder) convertView.getTag();
        }

        FundTradeItem fundShare = holdShares.get(position);
        // A null entry skips all binding, so the row keeps the texts, sizes and visibilities it
        // last had.
        if (fundShare != null) {

            h.bankName.setText(BankNameUtil.getBankName(fundShare.getItemName()));
            // The title from the constructor gets a full-width colon appended, so a title X shows
            // as "X：".
            h.maxSellName.setText(title + "：");

            // Rank 1 rows use 13sp text and a 13dp divider with the portfolio icon and visible
            // update time; every other rank uses 17sp, a 17dp divider, the bank's own icon and
            // hides the update time. Both branches set size, divider and icon, so a recycled row
            // does not keep the other style.
            if (fundShare.getRank() == 1) {
                h.zhName.setVisibility(View.VISIBLE);
                h.zhName.setText(fundShare.getUpdateTime());
                // The divider height is given in dp and converted to pixels for this context's
                // display.
                h.dividerLine.getLayoutParams().height = TextFormatUtil.dpToPx(context, 13.0F);
                h.bankName.setTextSize(13);
                h.bankCode.setTextSize(13);
                h.leftBankImg.setImageResource(DrawableIds.icon_portfolio_fund_big);
            } else {
                h.zhName.setVisibility(View.GONE);
                h.bankName.setTextSize(17);
                h.bankCode.setTextSize(17);
                h.dividerLine.getLayoutParams().height = TextFormatUtil.dpToPx(context, 17.0F);
                h.leftBankImg.setImageResource(BankNameUtil.getBankIconRes(fundShare.getItemName()));
            }

            // show only the last four characters
            if (fundShare.getUnitPrice() != null && fundShare.getUnitPrice().length() > 4) {
                // For a unit price string "ABCDEFGH" this shows "EFGH"; a null string or one of
                // four characters or fewer leaves bankCode with its previous text.
                h.bankCode.setText(fundShare.getUnitPrice().substring(fundShare.getUnitPrice().length() - 4, fundShare.getUnitPrice().length()));
            }

            if (fundShare.getCostPrice() != null && fundShare.getCostPrice().length() > 0) {
                // parseFloat throws NumberFormatException on non-numeric text; "0" or "-1.5" hides
                // the arrow and "12.30" shows it. INVISIBLE keeps the arrow's space, so the row
                // layout does not shift.
                if (Float.valueOf(Float.parseFloat(fundShare.getCostPrice())) <= 0) {
                    h.rightArrowImg.setVisibility(View.INVISIBLE);
                } else {
                    h.rightArrowImg.setVisibility(View.VISIBLE);
                }
            } else {
                h.rightArrowImg.setVisibility(View.INVISIBLE);
            }

            // Runs for every non-null item, including those whose cost price was null or empty
            // above.
            h.availableShare.setText(TextFormatUtil.formatTwoDecimalsFloor(fundShare.getCostPrice()));
        }

        return convertView;
    }

}
