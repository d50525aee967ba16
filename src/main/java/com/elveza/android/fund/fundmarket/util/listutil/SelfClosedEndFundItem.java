/*
 * Fills the five-column right-hand part of a row for closed-end funds in the self-selected view:
 * latest price, change, volume, turnover and a fifth value, all from the row's FundNetWorth.
 * Before the cells are filled, a cover view flashes red or green with the inherited
 * alphaInAnimation when the item's value-change state reports a rise or a fall. Each cell whose
 * trimmed value is a lone dash is centred and shows a padded placeholder, and any other value is
 * right-aligned. The header methods give the matching five header layouts, header views and sort
 * arrows.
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
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

public class SelfClosedEndFundItem extends BaseTypeItem {
    /**
     * Kept so that getColumnWidth, which gets no Context, can read the screen size.
     */
    private Context mContext;

    public SelfClosedEndFundItem(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds.right_sortheader_type5items;
    }

    @Override
    public int[] getHeaderLayoutIds() {
        // Five ids in matching order across the three id arrays, fitting the five-item header
        // layout returned above; change all three together.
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
    public View bindSelfFundView(List heads, int position, View convertView, ViewGroup parent,
                                 Context context, LayoutInflater inflater, FundPickTableAdapter adapter) {


        int rightBg = position % 2 == 0 ? DrawableResources.row_first_right : DrawableResources.row_second_right;
        // Rows are recycled, so each step below resets both gravity and text, and the cover's
        // background is cleared even when nothing changed. Without that, a red or green cover or a
        // centred placeholder from an earlier row would stay on this one.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_list_rightpart_type_selftraditionalcloseend, parent, false);
        }
        FundNetWorth fundNetWorth = (FundNetWorth) adapter.getItemAt(heads, position);

        convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);

        View animationView = convertView.findViewById(FundMarketIds.anim_cover);
        // State 1 gets the red cover and state 2 the green cover, both animated. Any other state
        // only clears the cover and starts no animation.
        if (fundNetWorth.getValueChangeState() == 1) {// 上升
            animationView.setBackgroundResource(DrawableResources.fund_auto_refresh_red_bg);
            animationView.startAnimation(alphaInAnimation);
        } else if (fundNetWorth.getValueChangeState() == 2) {// 下跌
            animationView.setBackgroundResource(DrawableResources.fund_auto_refresh_green_bg);
            animationView.startAnimation(alphaInAnimation);
        } else {
            animationView.setBackgroundColor(Color.parseColor("#00ffffff"));// 设置透明背景
        }


        TextView textView = (TextView) (convertView.findViewById(FundMarketIds.col1));// 最新价
        // The value is set first and then replaced when it is a placeholder. For example, " - "
        // trims to "-", so the cell is centred and shows "    --", with the leading spaces
        // shifting the centred dashes slightly right.
        textView.setText(fundNetWorth.getmSelfFundZXJ());
        // trim is called on each getter's result, so these getters must not return null or binding
        // throws NullPointerException.
        if (fundNetWorth.getmSelfFundZXJ().trim().equals("-")) {
            textView.setGravity(Gravity.CENTER);
            textView.setText("    --");
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        textView.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));

        textView = (TextView) (convertView.findViewById(FundMarketIds.col2));// 涨跌幅
        // The dash test runs on the raw change value, not on the text with the percent appended,
        // so a missing change shows only the placeholder.
        textView.setText(TextFormatUtil.appendPercent(fundNetWorth.getmSelfFundRZZL()));
        if (fundNetWorth.getmSelfFundRZZL().trim().equals("-")) {
            textView.setGravity(Gravity.CENTER);
            textView.setText("    --");
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        // The colour comes from the raw change value and is applied in both branches, placeholder
        // included.
        textView.setTextColor(context.getResources().getColor(fundNetWorth.getColor(fundNetWorth.getmSelfFundRZZL())));

        textView = (TextView) (convertView.findViewById(FundMarketIds.col4));// 成交量
        textView.setTextColor(Color.BLACK);
        textView.setText(fundNetWorth.getmSelfFundCJL());
        if (fundNetWorth.getmSelfFundCJL().trim().equals("-")) {
            textView.setGravity(Gravity.CENTER);
            textView.setText("    --");
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        textView = (TextView) (convertView.findViewById(FundMarketIds.colcje));// 成交额
        textView.setTextColor(Color.BLACK);
        textView.setText(fundNetWorth.getmSelfFundCJE());
        if (fundNetWorth.getmSelfFundCJE().trim().equals("-")) {
            textView.setGravity(Gravity.CENTER);
            // The turnover cell's placeholder is a single dash after the spaces, unlike the double
            // dash of the other cells.
            textView.setText("    -");
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        textView = (TextView) (convertView.findViewById(FundMarketIds.col5));
        textView.setTextColor(Color.BLACK);
        textView.setText(fundNetWorth.getmSelfFundZS());
        if (fundNetWorth.getmSelfFundZS().trim().equals("-")) {
            textView.setGravity(Gravity.CENTER);
            textView.setText("    --");
        } else {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }


        return convertView;
    }

    @Override
    public int getColumnWidth(int type) {
        // In the self-fund list both screen branches give the same integer division, which
        // truncates. Example with 5 keys and type 301: 1505 / 3 = 501.
        if (viewType == FundListType.TYPE_SELFFUND) {
            float size[] = DeviceUtils.getScreenInfo(mContext);
            if (size[0] < 720) {
                return getFilterKeys().length * type / 3;
            } else {
                return getFilterKeys().length * type / 3;
            }
        } else {
            // Other list types divide by the inherited scale and truncate with the int cast.
            return (int) (getFilterKeys().length * type / scale);
        }
    }
}
