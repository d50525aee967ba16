/*
 * Swipe-list adapter that shows active plans and paused plans in one list, each group led by a
 * header row with its count. With both groups present, row 0 is a header, active plans fill rows
 * 1..a, a second header sits at a+1, and paused plans follow. With only one group there is a
 * single header at row 0. getItemViewType, getPlan, isPaused and the swipe menu all map a row back
 * to its list with the same arithmetic, so they must change together.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.busi.guide.GuideListener;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.swipemenulistview.SwipeListAdapter;
import com.elveza.android.fund.ui.swipemenulistview.SwipeMenuContainer;

import java.util.List;

class PlanListAdapter extends SwipeListAdapter {

    private Context context;

    private List<InvestmentPlanDetail> plans;
    private List<InvestmentPlanDetail> pausedPlans;

    @Override public Object getItem(int position) { return getPlan(position); }

    public PlanListAdapter(Context context, List<InvestmentPlanDetail> plans, List<InvestmentPlanDetail> pausedPlans) {
        this.context = context;
        this.plans = plans;
        this.pausedPlans = pausedPlans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        int activeCount = plans == null ? 0 : plans.size();
        int pausedCount = pausedPlans == null ? 0 : pausedPlans.size();

        // Each non-empty group adds one header row. For example, 3 active and 2 paused plans give
        // 4 + 3 = 7 rows, and two empty groups give 0.
        if (activeCount == 0) activeCount = 0; else activeCount = activeCount + 1;
        if (pausedCount == 0) pausedCount = 0; else pausedCount = pausedCount + 1;

        return activeCount + pausedCount;
    }

    public int getActivePlanCount() {
        return plans == null ? 0 : plans.size();
    }

    public int getPausedPlanCount() { return pausedPlans == null ? 0 : pausedPlans.size(); }

    /**
     * Active plan i sits at row i+1 because row 0 is a header. With active plans present, paused
     * plans start at a+2; for example, with 3 active plans row 5 is paused index 5 - 3 - 2 = 0.
     * With no active plans, the paused index is position - 1.
     */
    public InvestmentPlanDetail getPlan(int position) {
        int activeCount = getActivePlanCount();
        int positionActive = position - 1;
        int positionPaused = activeCount == 0 ? position - 1: position - activeCount - 2;
        return position <= activeCount ? plans.get(positionActive) : pausedPlans.get(positionPaused);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int activeCount = getActivePlanCount();
        int pausedCount = getPausedPlanCount();
        // With one group, the only header is row 0. With both, the second header is at activeCount
        // + 1, for example row 4 when there are 3 active plans.
        if (pausedCount == 0 || activeCount == 0) {
            return position == 0 ? 0 : 1;
        } else {
            return position == 0 || position == activeCount + 1 ? 0 : 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isItemSwipeEnabled(int position) {
        // Only plan rows, never headers, can be swiped open.
        return getItemViewType(position) == 1;
    }

    @Override
    public void fillItemMenu(SwipeMenuContainer menu, int position) {
        // The menu's first item holds one button that reads resume for a paused plan and pause for
        // an active one. It is colored blue or orange and carries the matching icon above its
        // text.
        TextView v = (TextView) menu.getMenuItem(0).getView().findViewById(ViewIds.f_throw_card_menu_btn);
        boolean isPaused = isPaused(position);
        Resources res = context.getResources();
        v.setText(isPaused ? "恢复" : "暂停");
        v.setTextColor(isPaused ? res.getColor(ColorResourceIds.blue_007aff) : res.getColor(ColorResourceIds.yellow_ff9600));
        Drawable d = res.getDrawable(isPaused ? FundThrowDrawables.ic_restart : FundThrowDrawables.ic_pause);
        // setCompoundDrawables needs explicit bounds, so the drawable is first sized to its
        // minimum dimensions.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        v.setCompoundDrawables(null, d, null, null);
    }

    final boolean isPaused(int position) {
        int activeCount = getActivePlanCount();
        int pausedCount = getPausedPlanCount();
        // With one group, rows after 0 are paused only when that group is the paused one. With
        // both groups, rows beyond activeCount + 1 are paused, for example rows 5 and 6 for 3
        // active and 2 paused plans.
        return pausedCount == 0 || activeCount == 0 ? pausedCount > 0 && position > 0 : position > activeCount + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Header rows are inflated fresh on each call rather than recycled. Their text names the
        // group below them along with its count.
        if (getItemViewType(position) == 0) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.f_item_fund_throw_tag, parent, false);
            int activeCount = getActivePlanCount();
            int pausedCount = getPausedPlanCount();
            if (pausedCount == 0 || activeCount == 0) {
                ((TextView) convertView).setText(activeCount == 0 ? "已暂停的计划（" + pausedCount + "个）" : "正在进行中的计划（" + activeCount + "个）");
            } else {
                ((TextView) convertView).setText(position == 0 ? "正在进行中的计划（" + activeCount + "个）" : "已暂停的计划（" + pausedCount + "个）");
            }
        } else {
            // getViewTypeCount of 2 keeps a header view from being passed in here as convertView,
            // so a recycled view always carries a PlanViewHolder tag.
            PlanViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutIds.f_item_fund_throw, parent, false);
                holder = new PlanViewHolder(convertView);
            } else {
                holder = (PlanViewHolder) convertView.getTag();
            }
            InvestmentPlanDetail plan = getPlan(position);
            holder.fundNameView.setText(plan.FundName);
            holder.fundCodeView.setText(plan.FundCode);
            // The detail line joins the period type name, the period name and the amount followed
            // by 元.
            holder.detailView.setText(plan.PeriodTypeName + plan.PeriodName + " 定投 " + plan.AmountOrVol + "元");
            boolean isPaused = isPaused(position);
            holder.indicateView.setBackgroundResource(isPaused ? FundThrowDrawables.f_card_strip_left_grey : FundThrowDrawables.f_card_strip_left_orange);
            // A paused plan shows its trigger tip. An active plan with state type 1, next trade
            // date "--" and retrigger tip 补扣 gets that tip appended in red through HTML. Any other
            // plan shows its state description as is.
            if(isPaused) {
                holder.stateView.setText(plan.TriggerIndexTip);
            } else if(plan.StateDescType.equals("1")&&plan.NextTradeDate.equals("--")&&plan.ReTriggerTips.equals("补扣")) {
                holder.stateView.setText(Html.fromHtml(plan.StateDesc+ "<font color=red>（" + plan.ReTriggerTips+"）</font>"));
            } else {
                holder.stateView.setText(plan.StateDesc);
            }

            // 新手引导
            if (context instanceof GuideListener && position - 1 == 0) {
                GuideListener listener = (GuideListener) context;
                if (listener.isGuideEnabled()) listener.onGuideShow(convertView);
            }

        }
        return convertView;
    }
}
