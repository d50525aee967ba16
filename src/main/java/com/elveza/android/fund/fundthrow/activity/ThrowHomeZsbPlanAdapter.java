/*
 * Adapter for the zsb plan list on the old throw home screen. Position 0 is a header and position
 * p > 0 shows zsbPlanList[p - 1]. Both kinds of row use one layout and are told apart on reuse by
 * an Integer tag, 3 for the header and 2 for data. The header text is set on every bind, while
 * data rows take their name, code, amount, period and next trade date from the plan.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;

class ThrowHomeZsbPlanAdapter extends ThrowHomeBaseListAdapter {
    //将通过构造器传入
    final FundThrowHomeOldActivity activity;

    ThrowHomeZsbPlanAdapter(FundThrowHomeOldActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public Object getItem(int index) {
        return getPlanItem(index);
    }

    @Override
    public int getListItemCount() {
        // Example: 2 plans give 3 positions, and an empty list still gives 1, the header alone.
        // needsRefresh forces 0.
        return activity.needsRefresh ? 0 : activity.zsbPlanList.size() + 1;
    }

    public InvestmentPlanDetail getPlanItem(int pos) {
        // Position 0 is the header, so it maps to null. Any other position reads index pos - 1,
        // which stays in range because getListItemCount adds only the header.
        if (pos == 0)
            return null;
        return activity.zsbPlanList.get(pos - 1);
    }

    @Override
    public View getItemView(int pos, View itemView, ViewGroup parent) {
        TextView text_tag0;
        TextView text_tag1;
        TextView text_tag2;
        TextView text_tag3;
        if (pos == 0) {
            // Only the one-time setup (hiding tag3, tagging and minimum height) is inside the
            // reuse check. Labels, gravity, background and arrow visibility below are applied on
            // every bind.
            if (itemView == null || itemView.getTag() == null || ((Integer) itemView.getTag()).intValue() != 3) {
                itemView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_list_item_with_right_arrow, parent,
                        false);
                text_tag3 = (TextView) itemView.findViewById(ViewIds.textview_tag3);
                text_tag3.setVisibility(View.GONE);
                itemView.setTag(Integer.valueOf(3));
                itemView.setMinimumHeight(activity.getResources().getDimensionPixelSize(
                        Dimen.dp_height_first_item_35));
            }
            text_tag0 = (TextView) itemView.findViewById(ViewIds.textview_tag0);
            text_tag0.setText("名称代码");
            text_tag0.setGravity(Gravity.CENTER);
            itemView.setBackgroundColor(Color.rgb(0xC7, 0xC7, 0xC7));
            text_tag1 = (TextView) itemView.findViewById(ViewIds.textview_tag1);
            text_tag1.setText("定投金额(元)\n周期");
            text_tag2 = (TextView) itemView.findViewById(ViewIds.textview_tag2);
            text_tag2.setText("下一次扣款日");
            View rightArrow = itemView.findViewById(ViewIds.imageview_arrow);
            // INVISIBLE rather than GONE keeps the arrow's space, so the header columns keep the
            // same widths as rows built from this layout.
            rightArrow.setVisibility(View.INVISIBLE);
        } else {
            if (itemView == null || itemView.getTag() == null || ((Integer) itemView.getTag()).intValue() != 2) {
                // Data rows are inflated without a parent, so the root layout params in the layout
                // file are not applied.
                itemView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_list_item_with_right_arrow, null);
                itemView.setTag(Integer.valueOf(2));
            }

            InvestmentPlanDetail plan = getPlanItem(pos);
            text_tag0 = (TextView) itemView.findViewById(ViewIds.textview_tag0);
            text_tag3 = (TextView) itemView.findViewById(ViewIds.textview_tag3);
            activity.setTexts(text_tag0, text_tag3, plan.FundName, plan.FundCode);
            text_tag1 = (TextView) itemView.findViewById(ViewIds.textview_tag1);
            // The amount goes on the first line. PeriodTypeName and PeriodName follow on the
            // second line with no separator between them.
            text_tag1.setText(plan.AmountOrVol + "\n" + plan.PeriodTypeName + plan.PeriodName);
            text_tag2 = (TextView) itemView.findViewById(ViewIds.textview_tag2);
            // The next trade date is shown exactly as the plan holds it, with no formatting.
            text_tag2.setText(plan.NextTradeDate);
        }
        return itemView;
    }

}
