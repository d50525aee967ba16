/*
 * Handles taps on the three plan-state tabs (active, paused, terminated). It shows the plan tab
 * strip, hides the trade strip and resets all three tab buttons to white backgrounds with gray
 * text. The tapped view's id then picks the tab index stored in currentTab, the adapter to show
 * and the autoExpand flag. Each branch logs a click event and asks the activity to request that
 * tab's plan state.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.logevent.ClickEventLogger;

class ActiveTabClickListener implements View.OnClickListener {

    final FundThrowHomeOldActivity activity;

    ActiveTabClickListener(FundThrowHomeOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tab is reset to its unselected look first, so only the branch matching the tapped
        // id below restores a grey background.
        activity.planTabLayout.setVisibility(View.VISIBLE);
        activity.tradeTabLayout.setVisibility(View.INVISIBLE);
        activity.planTab0.setBackgroundResource(FundThrowDrawables.bg_button_left_side_round_white);
        activity.planTab1.setBackgroundResource(FundThrowDrawables.bg_button_square_white);
        activity.planTab2.setBackgroundResource(FundThrowDrawables.bg_button_right_side_round_white);
        activity.planTab0.setTextColor(Color.GRAY);
        activity.planTab1.setTextColor(Color.GRAY);
        activity.planTab2.setTextColor(Color.GRAY);
        activity.navigateBar.selectButton(0);
        activity.planTabLayout.setTag(v);
        activity.requestNewCToken();
        // Only a Button gets white text, and the other tabs keep the gray set above.
        if (v instanceof Button) {
            ((Button) v).setTextColor(Color.WHITE);
        }
        int id = v.getId();

        // Tab 0 is the only branch that attaches the list scroll listener and the help footer. It
        // sets autoExpand true, so PlanListParseRunnable refreshes planAdapter rather than
        // searchAdapter.
        if (id == ViewIds.button_tab0) { // 投资计划
            ClickEventLogger.logEventOld(activity, "trade.regular.normal");
            activity.planTab0.setBackgroundResource(FundThrowDrawables.bg_button_left_side_round_grey);
            activity.currentTab = 0;
            activity.listView.setOnScrollListener(activity.listScrollListener);
            // The footer is added before setListAdapter, the order a ListView needs on older
            // Android versions to show footers.
            activity.listView.addFooterView(activity.helpFooterView);
            activity.setListAdapter(activity.planAdapter);
            activity.requestPlanState(activity.currentTab);
            activity.autoExpand = true;
        }
        // Paused (1) and terminated (2) share searchAdapter and clear autoExpand, so a parsed
        // result with no plans shows a notice.
        if (id == ViewIds.button_tab1) { // 暂停计划
            ClickEventLogger.logEventOld(activity, "trade.regular.stop");
            activity.planTab1.setBackgroundResource(FundThrowDrawables.bg_button_square_grey);
            activity.currentTab = 1;
            activity.requestPlanState(activity.currentTab);
            activity.setListAdapter(activity.searchAdapter);
            activity.autoExpand = false;
        }
        // Same as tab 1, but with currentTab 2 and the right-hand rounded button.
        if (id == ViewIds.button_tab2) { // 终止计划
            ClickEventLogger.logEventOld(activity, "trade.regular.terminate");
            activity.planTab2.setBackgroundResource(FundThrowDrawables.bg_button_right_side_round_grey);
            activity.currentTab = 2;
            activity.requestPlanState(activity.currentTab);
            activity.setListAdapter(activity.searchAdapter);
            activity.autoExpand = false;
        }
    }
}
