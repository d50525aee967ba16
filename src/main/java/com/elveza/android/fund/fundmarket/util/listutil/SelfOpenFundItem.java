/*
 * Fills the right-hand part of a row for open-end funds in the self-selected view and wires its
 * buy button. From the row's FundNetWorth it shows the estimated value and estimate time, the
 * estimated change, the unit net value with its date, the daily change, and a buy cell whose
 * enabled state and look follow the buy status. A red or green cover flashes when the value-change
 * state reports a rise or a fall. The buy cell gets a new FundBuyClickListener holding this item,
 * the context and the row. getColumnWidth picks a divisor from the list type and the screen value.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.AppUtils;

import java.util.List;

/**
 * 自选开动型基金
 */
public class SelfOpenFundItem extends BaseTypeItem {

    private Context mContext;
    /**
     * Right padding in pixels, shared by every bind so the value cells line up under their
     * headers.
     */
    private int paddingPx = 0;

    public SelfOpenFundItem(Context context) {
        super(context);
        mContext = context;
        // 10 dp is converted once to pixels, so the value depends on the device's screen density.
        paddingPx = TextFormatUtil.dpToPx(mContext, 10.0F);
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds.right_sortheader_type5items;
    }

    @Override
    public int[] getHeaderLayoutIds() {
        int[] ids = new int[5];

        ids[0] = FundMarketIds.headerlayout1;
        ids[1] = FundMarketIds.headerlayout2;
        ids[2] = FundMarketIds.headerlayout3;
        ids[3] = FundMarketIds.headerlayout4;
        ids[4] = FundMarketIds.headerlayout5;
        return ids;
    }

    @Override
    public int[] getHeaderViewIds() {
        int[] ids = new int[5];

        ids[0] = FundMarketIds.headview1;
        ids[1] = FundMarketIds.headview2;
        ids[2] = FundMarketIds.headview3;
        ids[3] = FundMarketIds.headview4;
        ids[4] = FundMarketIds.headview5;
        return ids;
    }

    @Override
    public int[] getSortArrowIds() {
        int[] res = new int[5];

        res[0] = FundMarketIds.sortarrow1;
        res[1] = FundMarketIds.sortarrow2;
        res[2] = FundMarketIds.sortarrow3;
        res[3] = FundMarketIds.sortarrow4;
        res[4] = FundMarketIds.sortarrow5;
        return res;
    }

    @Override
    public View renderRightView(List list, int position, View convertView, ViewGroup parent,
                                Context context, LayoutInflater inflater, FundPickTableAdapter adapter) {
        return bindSelfFundView(list, position, convertView, parent, context, inflater, adapter);
    }

    /**
     * 构造视图
     */
    public View bindSelfFundView(List list, int position, View convertView, ViewGroup parent,
                                 Context context, LayoutInflater inflater, FundPickTableAdapter adapter) {

        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_list_rightpart_type_selfopenfund, parent, false);
        }

        // Any item that is not a FundNetWorth makes this cast throw ClassCastException.
        FundNetWorth fundNetWorth = (FundNetWorth) adapter.getItemAt(list, position);
        convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);

        View animationView = convertView.findViewById(FundMarketIds.anim_cover);
        int valueLeftBg = position % 2 == 0 ? DrawableResources.row_first_left : DrawableResources.row_second_left;

        // State 1 shows the animated red cover and state 2 the animated green one. Any other state
        // only clears the cover to transparent.
        if (fundNetWorth.getValueChangeState() == 1) {// 上升
            animationView.setBackgroundResource(DrawableResources.fund_auto_refresh_red_bg);
            animationView.startAnimation(alphaInAnimation);
        } else if (fundNetWorth.getValueChangeState() == 2) {// 下跌
            animationView.setBackgroundResource(DrawableResources.fund_auto_refresh_green_bg);
            animationView.startAnimation(alphaInAnimation);
        } else {
            animationView.setBackgroundColor(Color.parseColor("#00ffffff"));
        }

        TextView textView = (TextView) (convertView.findViewById(FundMarketIds.col5));
        textView.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));
        textView.setText(fundNetWorth.getmEstimateValue());
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // 设置右内边距，防止表头跟值列没对齐
        textView.setPadding(0, 0, paddingPx, 0);
        // This test uses exact "--" with no trim, unlike the dash tests below. When both the
        // estimate and its time are missing, the value's bottom margin is set to 0 because the
        // date line under it is hidden. The cast needs the cell's parent to be a LinearLayout.
        if (fundNetWorth.getmEstimateValue().equals("--") && fundNetWorth.getmEstimateTime().equals("--")) {
            ((LinearLayout.LayoutParams) (textView.getLayoutParams())).bottomMargin = 0;
        }

        textView = (TextView) (convertView.findViewById(FundMarketIds.to_date5));// 估算日期
        textView.setText(fundNetWorth.getmEstimateTime());
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // 设置右内边距，防止表头跟值列没对齐
        textView.setPadding(0, 0, paddingPx, 0);
        // Visibility is set in both branches because a recycled row may still have the date line
        // hidden from a fund shown before.
        if (fundNetWorth.getmEstimateValue().equals("--") && fundNetWorth.getmEstimateTime().equals("--")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        textView = (TextView) (convertView.findViewById(FundMarketIds.col6));// 估算涨幅
        textView.setText(TextFormatUtil.appendPercent(fundNetWorth.getmEstimateChange()));
        // A missing estimated change is centred as " --" with one leading space. The colour below
        // is still taken from the raw value.
        if (fundNetWorth.getmEstimateChange().trim().equals("-")) {
            textView.setGravity(Gravity.CENTER);
            textView.setText(" --");
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        textView.setTextColor(context.getResources().getColor(fundNetWorth.getColor(fundNetWorth.getmEstimateChange())));

        textView = (TextView) (convertView.findViewById(FundMarketIds.col1));// 单位净值
        textView.setText(fundNetWorth.getmUnitNetValue());
        // For unit net value and its date, right padding is set only in the right-aligned branch;
        // the centred placeholder branch leaves padding as it is.
        if (fundNetWorth.getmUnitNetValue().trim().equals("-")) {
            textView.setGravity(Gravity.CENTER);
            textView.setText(" --");
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // 设置右内边距，防止表头跟值列没对齐
            textView.setPadding(0, 0, paddingPx, 0);
        }
        textView.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));

        textView = (TextView) (convertView.findViewById(FundMarketIds.to_date));// 净值日期
        textView.setText(fundNetWorth.getmSelfFundJZRQ());
        if (fundNetWorth.getmSelfFundJZRQ().trim().equals("-")) {
            textView.setGravity(Gravity.CENTER);
            textView.setText(" --");
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // 设置右内边距，防止表头跟值列没对齐
            textView.setPadding(0, 0, paddingPx, 0);
        }

        textView = (TextView) (convertView.findViewById(FundMarketIds.col2));// 日涨幅
        textView.setText(TextFormatUtil.appendPercent(fundNetWorth.getmSelfFundRZZL()));
        if (fundNetWorth.getmSelfFundRZZL().trim().equals("-")) {
            textView.setGravity(Gravity.CENTER);
            textView.setText("    --");
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        textView.setTextColor(context.getResources().getColor(fundNetWorth.getColor(fundNetWorth.getmSelfFundRZZL())));

        // -----------------按钮的文字颜色---
        textView = (TextView) (convertView.findViewById(FundMarketIds.col4));
        // White is set on every bind and replaced only in the disabled branch, so a recycled
        // button does not keep the grey text of a row that could not be bought.
        textView.setTextColor(Color.WHITE);
        // AppUtils.isTrueString turns the buy status string into a flag. A disabled view delivers
        // no clicks, so the listener attached below acts only when buying is enabled.
        boolean buyEnabled = AppUtils.isTrueString(fundNetWorth.getmBuyStatus());
        textView.setText(context.getResources().getString(FundMarketStrings.fund_buy));
        textView.setEnabled(buyEnabled);
        if (buyEnabled) {
            textView.setBackgroundResource(DrawableResources.rowbtn_apply);
        } else {
            textView.setTextColor(context.getResources().getColor(ColorResIds.fund_list_buy_disable));
            textView.setBackgroundResource(DrawableResources.curve_reg_bg);
        }
        // A new listener is made on each bind so it holds this row's FundNetWorth. Without it, a
        // reused listener would buy the fund shown in the row earlier.
        textView.setOnClickListener(new FundBuyClickListener(this, context, fundNetWorth));

        return convertView;
    }

    @Override
    public int getColumnWidth(int type) {
        // The self-fund list uses truncating integer division by 3 on both screen branches.
        // Example with 5 keys and type 300: 1500 / 3 = 500.
        if (viewType == FundListType.TYPE_SELFFUND) {
            float size[] = DeviceUtils.getScreenInfo(mContext);
            if (size[0] < 720) {
                return getFilterKeys().length * type / 3;
            } else {
                return getFilterKeys().length * type / 3;
            }
        } else {
            // Other lists divide by 2.6 when the first screen value is under 720 and by the
            // inherited scale otherwise. Example with 5 keys and type 300: (int)(1500 / 2.6) =
            // 576.
            float size[] = DeviceUtils.getScreenInfo(mContext);
            if (size[0] < 720) {
                return (int) (getFilterKeys().length * type / 2.6);
            } else {
                return (int) (getFilterKeys().length * type / scale);
            }
        }
    }

}
