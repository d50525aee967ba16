/*
 * Fills the right-hand, scrollable part of a fund list row as a four-column table: unit net value
 * with its date, a change value, a market price and a discount rate, all read from the
 * FundNetWorth the adapter returns for a position. The header methods give the layout and the ids
 * of the four header cells and sort arrows that go with those columns. renderRightView hands
 * straight to bindSelfFundView. getColumnWidth scales its input by the filter key count, picking
 * the divisor from the shared BaseTypeItem.viewType and, for the self-fund list, from the screen
 * size.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

/**
 * 传统封闭型基金
 */
public class ClosedEndFundItem extends BaseTypeItem {
    /**
     * Kept from the constructor because getColumnWidth takes no Context and needs one to read the
     * screen size.
     */
    private Context mContext;

    public ClosedEndFundItem(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds.right_sortheader_type4items;
    }

    @Override
    public int[] getHeaderLayoutIds() {
        // The three id arrays list the numbered ids 1 to 4 in the same order, so a column added or
        // removed here must be changed the same way in getHeaderViewIds and getSortArrowIds.
        int[] ids = new int[4];

        ids[0] = FundMarketIds.headerlayout1;
        ids[1] = FundMarketIds.headerlayout2;
        ids[2] = FundMarketIds.headerlayout3;
        ids[3] = FundMarketIds.headerlayout4;
        return ids;
    }

    @Override
    public int[] getHeaderViewIds() {
        int[] ids = new int[4];

        ids[0] = FundMarketIds.headview1;
        ids[1] = FundMarketIds.headview2;
        ids[2] = FundMarketIds.headview3;
        ids[3] = FundMarketIds.headview4;
        return ids;
    }

    @Override
    public int[] getSortArrowIds() {
        int[] res = new int[4];

        res[0] = FundMarketIds.sortarrow1;
        res[1] = FundMarketIds.sortarrow2;
        res[2] = FundMarketIds.sortarrow3;
        res[3] = FundMarketIds.sortarrow4;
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
    public View bindSelfFundView(List heads, int position, View convertView, ViewGroup parent,
                                 Context context, LayoutInflater inflater, FundPickTableAdapter adapter) {


        int rightBg = position % 2 == 0 ? DrawableResources.row_first_right : DrawableResources.row_second_right;
        // A recycled row is reused as it is and only a null convertView causes an inflation, so
        // every text and colour below must be set on each call or values from the row shown
        // earlier would remain.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_list_rightpart_type_traditionalcloseend, parent, false);
        }

        convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);
        // The adapter resolves the item from heads and position; the cast means any item that is
        // not a FundNetWorth throws ClassCastException here.
        FundNetWorth oneRow = (FundNetWorth) adapter.getItemAt(heads, position);

        TextView textView = (TextView) (convertView.findViewById(FundMarketIds.col1));
        textView.setText(oneRow.getmUnitNetValue());
        textView.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));

        textView = (TextView) (convertView.findViewById(FundMarketIds.to_date));
        textView.setText(oneRow.getToday());

        textView = (TextView) (convertView.findViewById(FundMarketIds.col2));
        textView.setText(TextFormatUtil.appendPercent(oneRow.getmLimitUp()));
        // The change cell takes its colour from FundNetWorth.getColor applied to the same raw
        // value, while the two price cells below are fixed to black.
        textView.setTextColor(context.getResources().getColor(oneRow.getColor(oneRow.getmLimitUp())));

        textView = (TextView) (convertView.findViewById(FundMarketIds.col4));
        textView.setTextColor(Color.BLACK);
        textView.setText(oneRow.getMarketPrice());

        textView = (TextView) (convertView.findViewById(FundMarketIds.col5));
        textView.setTextColor(Color.BLACK);
        textView.setText(TextFormatUtil.appendPercent(oneRow.getPriceDiscountRate()));

        return convertView;
    }

    @Override
    public int getColumnWidth(int type) {
        // Width is filter key count times type divided by a factor. Example with 4 keys and type
        // 360 in the self-fund list: a first screen value of 1080 gives (int)(1440 / 3.5) = 411,
        // and 640 gives (int)(1440 / 3.4) = 423.
        if (viewType == FundListType.TYPE_SELFFUND) {
            float size[] = DeviceUtils.getScreenInfo(mContext);
            // The first value from DeviceUtils.getScreenInfo is compared with 720 to choose
            // between the two divisors.
            if (size[0] < 720) {
                return (int) (getFilterKeys().length * type / 3.4);
            } else {
                return (int) (getFilterKeys().length * type / 3.5);
            }
        } else {
            // Other list types divide by the inherited scale field, and the int cast truncates the
            // result toward zero.
            return (int) (getFilterKeys().length * type / scale);
        }
    }
}
