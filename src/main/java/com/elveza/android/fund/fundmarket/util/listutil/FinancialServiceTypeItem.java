/*
 * Renders the right part of a financial-service fund row in the fund list and sizes its columns.
 * For each position the table adapter calls renderRightView, which reuses or inflates the row
 * layout. It then fills unit net value, date, a percentage value and a buy button from the row's
 * FundNetWorth, and wires the button to a FinancialServiceBuyClickListener for that item. Header
 * and column width read the shared static viewType and the DeviceUtils screen value.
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
 * 理财基金每个item的处理类
 *
 */
public class FinancialServiceTypeItem extends BaseTypeItem {

    private Context mContext;// 当前页面的activity对象
    private int mPaddingPx = 0;// 每个item的padding 大小

    public FinancialServiceTypeItem(Context context) {
        super(context);
        this.mContext = context;
        mPaddingPx = TextFormatUtil.dpToPx(mContext, 10.0F);
    }

    @Override
    public int getHeaderLayoutId() {
        // Every branch yields the three-column sort header, so the result is the same for any list
        // type and screen.
        if (viewType == FundListType.TYPE_SELFFUND) {
            return LayoutResIds.right_sortheader_type3items;
        } else {
            if (DeviceUtils.getScreenInfo(mContext)[0] < 720)
                return LayoutResIds.right_sortheader_type3items;
            else
                return LayoutResIds.right_sortheader_type3items;
        }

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
     * convertView may be a recycled row, so the overlay, texts, colours and button are set again
     * on every call. The list entry must be a FundNetWorth or the cast throws ClassCastException.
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
            convertView = inflater.inflate(LayoutResIds.item_list_rightpart_type_financialservice, parent, false);
        }
        FundNetWorth item = (FundNetWorth) adapter.getItemAt(list, position);
        convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);

        View mAnimCover = convertView.findViewById(FundMarketIds.anim_cover);
        // The overlay is null-checked, so a layout without anim_cover is tolerated. State 1 tints
        // it red and state 2 tints it green, both faded in. Any other state sets a zero-alpha
        // colour that clears a tint left by recycling.
        if (item.getValueChangeState() == 1 && mAnimCover != null) {
            mAnimCover.setBackgroundResource(DrawableResources.fund_auto_refresh_red_bg);
            mAnimCover.startAnimation(alphaInAnimation);
        } else if (item.getValueChangeState() == 2 && mAnimCover != null) {
            mAnimCover.setBackgroundResource(DrawableResources.fund_auto_refresh_green_bg);
            mAnimCover.startAnimation(alphaInAnimation);
        } else if (mAnimCover != null) {
            mAnimCover.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
        TextView col1 = ((TextView) convertView.findViewById(FundMarketIds.col1));
        col1.setText(item.getmUnitNetValue());
        // A trimmed value of "-" means no data and stays "-", centered. Other values are
        // right-aligned with the 10 dp padding.
        if (item.getmUnitNetValue().trim().equals("-")) {
            col1.setGravity(Gravity.CENTER);
            col1.setText("-");
        } else {
            col1.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            col1.setPadding(0, 0, mPaddingPx, 0);
        }
        col1.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));

        TextView col2 = ((TextView) convertView.findViewById(FundMarketIds.to_date));
        col2.setText(item.getmSelfFundJZRQ());
        // The placeholder test reads getToday while the cell shows getmSelfFundJZRQ. So it is
        // today's value being "-" that centers the cell and replaces the shown date with "-".
        if (item.getToday().trim().equals("-")) {
            col2.setGravity(Gravity.CENTER);
            col2.setText("-");
        } else {
            col2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            col2.setPadding(0, 0, mPaddingPx, 0);
        }

        // col3 is the view with id col2 and shows the total net value plus a percent sign. A "-"
        // value is only centered, and its text is left as appendPercent produced it.
        TextView col3 = ((TextView) convertView.findViewById(FundMarketIds.col2));
        col3.setText(TextFormatUtil.appendPercent(item.getmTotalNetValue()));
        col3.setTextColor(context.getResources().getColor(item.getColor(item.getmTotalNetValue())));
        if (item.getmTotalNetValue().trim().equals("-")) {
            col3.setGravity(Gravity.CENTER);
        } else {
            col3.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }

        // 根据屏幕宽度的变化来修改字体大小
        if (DeviceUtils.getScreenInfo(context)[0] < 720) {
            // A dot at index 2 or later shrinks the text. For example, "10.52" gets 14 below 720
            // and 15 otherwise. "1.05" or a value without a dot keeps the layout's size.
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
        // Buyability comes from AppUtils.isTrueString on the buy status. A disabled button gets
        // the grey disabled colour and another background, which is why white is set first for
        // recycled rows.
        final boolean isBuy = AppUtils.isTrueString(item.getmBuyStatus());
        col4.setText(context.getResources().getString(FundMarketStrings.fund_buy));
        col4.setEnabled(isBuy);
        if (isBuy) {
            col4.setBackgroundResource(DrawableResources.rowbtn_apply);
        } else {
            col4.setTextColor(context.getResources().getColor(ColorResIds.fund_list_buy_disable));
            col4.setBackgroundResource(DrawableResources.curve_reg_bg);
        }

        col4.setOnClickListener(new FinancialServiceBuyClickListener(this, context, item));
        return convertView;
    }

    /**
     * Outside the self-fund list, the width is filter-key count times base width, divided by 2.4
     * below 720, by 2.5 from 720 to 799, and by scale from 800 up. For example, 3 keys, base 100
     * and screen 760 give (int)(300 / 2.5) = 120.
     */
    @Override
    public int getColumnWidth(int baseColumnWidth) {
        if (viewType != FundListType.TYPE_SELFFUND) {
            if (DeviceUtils.getScreenInfo(mContext)[0] < 720) {
                baseColumnWidth = (int) (getFilterKeys().length * baseColumnWidth / 2.4);
            } else if (DeviceUtils.getScreenInfo(mContext)[0] >= 720 && DeviceUtils.getScreenInfo(mContext)[0] < 800) {
                baseColumnWidth = (int) (getFilterKeys().length * baseColumnWidth / 2.5);
            } else {
                baseColumnWidth = (int) (getFilterKeys().length * baseColumnWidth / scale);
            }
        }
        return baseColumnWidth;
    }

}
