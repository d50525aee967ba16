/*
 * Feeds a ListView with one row per HoldingItem in items, a list that setItems replaces wholesale.
 * getView inflates the hot-transfer row layout only when no recycled view is supplied, caches its
 * child views in a TabViewHolder stored as the view's tag, and then binds the item at the given
 * position. Each bind fills name, card number, shares and a two-decimal percentage, picks plain or
 * span-styled text for the rate line, and attaches fresh row and button listeners built with that
 * position. The two callback fields are filled through their setters.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.holding.HoldingItem;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists transfer funds in the same form as FundRankAdapter, using a different row layout and
 * different listener types.
 */
public class HotTransferAdapter extends BaseAdapter {
    /**
     * Backing list for getCount and getView; every position passed to getView indexes straight
     * into it.
     */
    private List<HoldingItem> items = new ArrayList<HoldingItem>();
    private Context context;
    private ListView listView;
    OnTabChangeListener itemClickListener;
    OnTabSelectListener purchaseListener;

    public HotTransferAdapter(Context context, List<HoldingItem> elist, ListView listView) {
        elist.clear();
        for (int i = 0; i < elist.size(); i++) {
            items.add(elist.get(i));
        }
        this.context = context;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The list is kept by reference, so later edits to it are read on the next getView call.
     */
    public void setItems(List<HoldingItem> items) {

        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TabViewHolder holder;
        // Only a fresh row needs inflation and view lookups; a recycled row already carries its
        // holder as its tag.
        if (convertView == null) {

            holder = new TabViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(FundTradeLayout.f_item_fragment_hot_transfer, null);
            holder.container = (LinearLayout) convertView
                    .findViewById(FundTradeIds.root);
            holder.firstText = (TextView) convertView.findViewById(FundTradeIds.name);
            holder.secondText = (TextView) convertView.findViewById(FundTradeIds.tag_1);
            holder.thirdText = (TextView) convertView.findViewById(FundTradeIds.value_1);
            holder.fourthText = (TextView) convertView.findViewById(FundTradeIds.value_2);
            holder.fifthText = (TextView) convertView.findViewById(FundTradeIds.sum);
            holder.actionButton = (Button) convertView.findViewById(FundTradeIds.purchase);
            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }

        // A list holding exactly one item whose fund code is null is treated as a placeholder: the
        // row is hidden and nothing else is bound.
        if (items.size() == 1 && items.get(0).getFundCode() == null) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
            final HoldingItem item = items.get(position);
            holder.firstText.setText(item.getFundName());
            holder.secondText.setText(item.getBankCardNo());
            holder.fifthText.setText(item.getShares() + "元起购");
            // Two decimals, at least one integer digit: a balance of 1.5 shows as 1.50%, and 0.004
            // as 0.00%.
            DecimalFormat df = new DecimalFormat("#0.00");
            holder.thirdText.setText(df.format(item.getBalance()) + "%");
            // Only strictly positive balances are red; zero and negative ones are green, so a
            // shown 0.00% is green.
            holder.thirdText.setTextColor(context.getResources().getColor(
                    (item.getBalance() > 0 ? ColorResources.datecolor_red
                            : ColorResources.datecolor_green)));
            // When the account text is blank, or matches the bank name once both are trimmed, only
            // the bank name is shown so the same value is not printed twice.
            if (item.getAccountNo().trim().equals("") || item.getAccountNo().trim().equals(item.getBankName().trim())) {
                holder.fourthText.setText(item.getBankName());
            } else {
                // An exact 0.00% value is shown on its own, without any styling.
                if (item.getAccountNo().equals("0.00%")) {
                    holder.fourthText.setText(item.getAccountNo());
                } else {
                    // original rate struck through and grey, followed by the discounted rate
                    String detailstr = item.getBankName() + " " + item.getAccountNo();
                    // With bank name 1.50% and account text 0.15%, detailstr is "1.50% 0.15%"; the
                    // first % is at index 4, so characters 0 to 4 get the struck grey spans and 5
                    // to 10 the black one.
                    SpannableString msp = new SpannableString(detailstr);
                    // The end is exclusive, hence the +1 to include the % itself; if the text
                    // holds no %, indexOf gives -1 and this span runs from 0 to 0, so nothing is
                    // struck.
                    msp.setSpan(new StrikethroughSpan(), 0,
                            detailstr.indexOf("%") + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    // Both appearance spans use bold sans at the sp_17 dimension converted to
                    // pixels; the second ColorStateList is the link colour.
                    msp.setSpan(
                            new TextAppearanceSpan("sans", Typeface.BOLD, context.getResources().getDimensionPixelSize(DimenRes.sp_17),
                                    ColorStateList.valueOf(Color.GRAY),
                                    ColorStateList.valueOf(Color.GRAY)),
                            0, detailstr.indexOf("%") + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // Everything after the first % is drawn black, from the space up to the end of
                    // the text.
                    msp.setSpan(
                            new TextAppearanceSpan("sans", Typeface.BOLD, context.getResources().getDimensionPixelSize(DimenRes.sp_17),
                                    ColorStateList.valueOf(Color.BLACK),
                                    ColorStateList.valueOf(Color.GRAY)),
                            detailstr.indexOf("%") + 1, detailstr.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.fourthText.setText(msp);
                }
            }

            // Listeners are rebuilt on every bind because a recycled row would otherwise report
            // the position it was first bound for.
            holder.container.setOnClickListener(new TabOwnerFirstClickListener(this, position));

            // The purchase button gets its own listener carrying the same position as the row.
            holder.actionButton.setOnClickListener(new TabOwnerSecondClickListener(this, position));
        }
        return convertView;
    }

    public void setItemClickListener(OnTabChangeListener listener) {
        this.itemClickListener = listener;
    }

    public void setPurchaseListener(OnTabSelectListener listener) {
        this.purchaseListener = listener;
    }
}
