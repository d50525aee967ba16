/*
 * Fills the asset detail list of FundMyAssertDetailActivity, one row per AssetsData item. getView
 * inflates a row only once and caches its text views in an AssetsViewHolder stored as the view
 * tag. On each bind it writes the bank, share, value and profit text, colours the profit by its
 * sign and sets up the sell button. The sell button carries its item as tag and reports clicks to
 * the activity, which is the click listener for every row.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;

import java.util.List;

/**
 * 各列资产的适配
 */
class AssetsAdapter extends BaseAdapter {

    final FundMyAssertDetailActivity activity;

    private LayoutInflater inflater;

    /**
     * Taken as a raw List in the constructor and kept as the same reference, so the adapter reads
     * whatever the caller's list holds at each call.
     */
    private List<AssetsData> assets;

    public AssetsAdapter(FundMyAssertDetailActivity activity, List assetList) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        assets = assetList;
    }

    @Override
    public int getCount() {
        return assets.size();
    }

    @Override
    public Object getItem(int position) {
        return assets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssetsViewHolder holder;
        if (convertView == null) {
            holder = new AssetsViewHolder(activity);
            convertView = inflater.inflate(FundTradeLayout.myassert_detail_list_item, parent, false);

            holder.bankText = (TextView) convertView.findViewById(FundTradeIds.myassert_detail_list_item_bank_msg);
            holder.holdNumText = (TextView) convertView.findViewById(FundTradeIds.myassert_detail_list_item_hold_num);
            holder.availableText = (TextView) convertView.findViewById(FundTradeIds.myassert_detail_list_item_availavle_num);
            holder.referenceText = (TextView) convertView.findViewById(FundTradeIds.myassert_detail_list_item_reference_worth);
            holder.incomeText = (TextView) convertView.findViewById(FundTradeIds.myassert_detail_list_item_income);
            holder.handleText = (TextView) convertView.findViewById(FundTradeIds.myassert_detail_list_item_handle);


            // The click listener and the bank column width are set only when a row is first
            // inflated; recycled rows keep them.
            holder.handleText.setOnClickListener(activity);
            Paint paint = new Paint();
            paint.setTextSize(activity.getResources()
                                      .getDimensionPixelSize(DimenRes.rankinglistrow_text_size_middle));
            // Fixes the bank column to the measured width of the sample text at the middle ranking
            // text size, plus 5 pixels, so the columns line up in every row whatever the bank name
            // length.
            holder.bankText.setWidth((int) paint.measureText("长虹长虹长虹长虹") + 5);
            convertView.setTag(holder);
        } else {
            holder = (AssetsViewHolder) convertView.getTag();
        }
        // Even positions get the light background and odd ones the dark, e.g. position 3 is dark;
        // it is set on every bind because a recycled row keeps its old background.
        convertView.setBackgroundResource((position % 2) == 0 ? ColorResources.fundredemp_light
                : ColorResources.fundredemp_dark);
        AssetsData data = assets.get(position);
        data.getBankName();

        holder.bankText.setText(data.getBankName() + "|" + data.getBankCardNo());
        holder.holdNumText.setText(data.getHoldingShare());
        holder.availableText.setText(data.getAvailableShare());
        holder.referenceText.setText(data.getRefMarketVal());

        // Unparseable profit text leaves income at 0.0. Negative values are coloured green,
        // positive red and zero black: "-12.5" is green, "3" red, "abc" black, while the raw text
        // is still shown.
        double income = 0.0d;
        try {
            income = Double.parseDouble(data.getFloatProfitLoss());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.incomeText.setTextColor(income < 0.0 ? activity.getResources()
                                                               .getColor(ColorResources.green_dark)
                                               : (income > 0.0 ? activity.getResources()
                                                                         .getColor(ColorResources.myassert_color_red)
                                                                       : Color.BLACK));

        holder.incomeText.setText(data.getFloatProfitLoss());
        holder.handleText.setText("卖出");


        // The activity's click handler can read the row's AssetsData from this tag.
        holder.handleText.setTag(data);
        holder.handleText.setTextColor(activity.getResources()
                                               .getColor(android.R.color.white));
        // The method value "false" disables the sell button. This branch turns clickable, enabled
        // and focusable off, and the other branch turns clickable and enabled back on, so a
        // recycled row that once held a disabled item can be used again.
        if ("false".equals(data.getMethod())) {
            holder.handleText.setClickable(false);//强制设置点击无效
            holder.handleText.setEnabled(false);
            holder.handleText.setFocusable(false);
            holder.handleText.setBackgroundResource(DrawableIds.curve_reg_bg);
        } else {
            holder.handleText.setClickable(true);
            holder.handleText.setEnabled(true);
            holder.handleText.setBackgroundResource(DrawableIds.bg_button_blue_round_corner);
        }
        return convertView;
    }


}
