/*
 * Renders the right part of a currency fund row in the fund list and sizes its columns. The table
 * adapter calls renderRightView for each visible position, which reuses or inflates the row layout
 * and fills unit net value, date, a percentage value and a buy button from the row's FundNetWorth.
 * The buy button gets a CurrencyFundBuyClickListener for that row's item. Column width depends on
 * the shared static viewType and the DeviceUtils screen value.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

/**
 * 货币基金每个item的处理类
 *
 */
public class CurrencyFundTypeItem extends BaseTypeItem {

    private Context mContext;// 当前页面的activity对象
    private int mPaddingPx = 0;// 每个货币的padding 大小

    /**
     * The 10 dp right padding is converted to pixels once here and reused for every value cell
     * this item binds.
     */
    public CurrencyFundTypeItem(Context context) {
        super(context);
        this.mContext = context;
        mPaddingPx = TextFormatUtil.dpToPx(mContext, 10.0F);
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutResIds.right_sortheader_type3items;
    }

    @Override
    public int[] getHeaderLayoutIds() {
        return new int[]{FundMarketIds.headerlayout1, FundMarketIds.headerlayout2, FundMarketIds.headerlayout3};
    }

    @Override
    public int[] getHeaderViewIds() {
        return new int[]{FundMarketIds.headview1, FundMarketIds.headview2, FundMarketIds.headview3};
    }

    @Override
    public int[] getSortArrowIds() {
        return new int[]{FundMarketIds.sortarrow1, FundMarketIds.sortarrow2, FundMarketIds.sortarrow3};
    }

    @Override
    public View renderRightView(List list, int position, View convertView, ViewGroup parent, Context context,
                                LayoutInflater inflater, FundPickTableAdapter adapter) {
        return bindSelfFundView(list, position, convertView, parent, context, inflater, adapter);
    }

    /**
     * convertView may be a recycled row, so the overlay, texts, colours and button state are set
     * again on every call. The list entry must be a FundNetWorth or the cast throws
     * ClassCastException.
     */
    public View bindSelfFundView(List list, int position, View convertView, ViewGroup parent, Context context,
                                 LayoutInflater inflater, FundPickTableAdapter adapter) {
        int bgId = 0;
        if (position % 2 == 0) {
            bgId = DrawableResources.row_first_right;
        } else {
            bgId = DrawableResources.row_second_right;
        }
        if (convertView == null) {
            convertView = inflater.inflate(LayoutResIds.item_list_rightpart_type_currencyfund, parent, false);
        }
        FundNetWorth item = (FundNetWorth) adapter.getItemAt(list, position);
        convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);

        View mAnimCover = convertView.findViewById(FundMarketIds.anim_cover);
        // State 1 tints the overlay red and state 2 tints it green, each faded in by
        // alphaInAnimation. Any other state gives it a zero-alpha colour, which clears a tint left
        // on a recycled row.
        if (item.getValueChangeState() == 1) {
            mAnimCover.setBackgroundResource(DrawableResources.fund_auto_refresh_red_bg);
            mAnimCover.startAnimation(alphaInAnimation);
        } else if (item.getValueChangeState() == 2) {
            mAnimCover.setBackgroundResource(DrawableResources.fund_auto_refresh_green_bg);
            mAnimCover.startAnimation(alphaInAnimation);
        } else {
            mAnimCover.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
        TextView col1 = ((TextView) convertView.findViewById(FundMarketIds.col1));
        col1.setText(item.getmUnitNetValue());
        // A trimmed value of "-" marks missing data and is shown centered as "--". Real values are
        // right-aligned with the 10 dp padding. A null value throws NullPointerException at trim.
        if (item.getmUnitNetValue().trim().equals("-")) {
            col1.setGravity(Gravity.CENTER);
            col1.setText("--");
        } else {
            col1.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            col1.setPadding(0, 0, mPaddingPx, 0);
        }
        col1.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));

        TextView col2 = ((TextView) convertView.findViewById(FundMarketIds.to_date));
        col2.setText(item.getmSelfFundJZRQ());
        if (item.getmSelfFundJZRQ().trim().equals("-")) {
            col2.setGravity(Gravity.CENTER);
            col2.setText("--");
        } else {
            col2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            col2.setPadding(0, 0, mPaddingPx, 0);
        }

        // col3 is bound to the view with id col2 and shows the total net value with a percent
        // sign; a "-" value is replaced by "   --".
        TextView col3 = ((TextView) convertView.findViewById(FundMarketIds.col2));
        col3.setText(
                TextFormatUtil.appendPercent(item.getmTotalNetValue()));
        if (item.getmTotalNetValue().trim().equals("-")) {
            col3.setGravity(Gravity.CENTER);
            col3.setText("   --");
        } else {
            col3.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
        col3.setTextColor(context.getResources().getColor(item.getColor(item.getmTotalNetValue())));
        // 根据屏幕宽度的变化来修改字体大小
        if (DeviceUtils.getScreenInfo(context)[0] < 720) {
            // A dot at index 2 or later shrinks the text. For example, "12.35" gets 14 below 720
            // and 15 otherwise. "1.35" (index 1) and values without a dot (-1) keep the layout's
            // size.
            if (item.getmTotalNetValue().indexOf(".") > 1) {
                col3.setTextSize(14);
            }
        } else {
            if (item.getmTotalNetValue().indexOf(".") > 1) {
                col3.setTextSize(15);
            }
        }

        final TextView col4 = (TextView) convertView.findViewById(FundMarketIds.col4);
        col4.setTextColor(Color.WHITE);
        // Text is set to white first because a recycled button may still carry the grey disabled
        // colour.
        final boolean isBuy = AppUtils.isTrueString(item.getmBuyStatus());
        col4.setText(context.getResources().getString(FundMarketStrings.fund_buy));
        col4.setEnabled(isBuy);
        if (isBuy) {
            col4.setBackgroundResource(DrawableResources.rowbtn_apply);
        } else {
            col4.setTextColor(context.getResources().getColor(ColorResIds.fund_list_buy_disable));
            col4.setBackgroundResource(DrawableResources.curve_reg_bg);
        }
        // A new listener is attached on every bind, so a click always uses the item now shown in
        // this row.
        col4.setOnClickListener(new CurrencyFundBuyClickListener(this, context, item));
        return convertView;
    }

    /**
     * Outside the self-fund list, the width becomes filter-key count times base width, divided by
     * 2.4 below 720 or by scale otherwise. For example, 3 keys with base 100 gives (int)(300 /
     * 2.4) = 125. The self-fund list keeps the base width.
     */
    @Override
    public int getColumnWidth(int baseColumnWidth) {
        if (viewType != FundListType.TYPE_SELFFUND) {
            if (DeviceUtils.getScreenInfo(mContext)[0] < 720) {
                baseColumnWidth = (int) (getFilterKeys().length * baseColumnWidth / 2.4);
            } else {
                baseColumnWidth = (int) (getFilterKeys().length * baseColumnWidth / scale);
            }
        }
        return baseColumnWidth;
    }
}
