/*
 * Handles taps on the two trade-query tabs. It shows the trade tab strip, resets both buttons to
 * unselected, selects navigate bar button 2, clears autoExpand and empties the list. Button id
 * button_tab0 selects the application list (currentTab 4), and button_tab2 selects the
 * confirmation list (currentTab 5). Each branch resets pageIndex to 0, installs its adapter and
 * requests the first page.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;

import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.logevent.ClickEventLogger;

class DtcxTabClickListener implements View.OnClickListener {

    final FundThrowHomeOldActivity activity;

    DtcxTabClickListener(FundThrowHomeOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.planTabLayout.setVisibility(View.INVISIBLE);
        activity.tradeTabLayout.setVisibility(View.VISIBLE);
        activity.tradeTab0.setBackgroundResource(FundThrowDrawables.bg_button_left_side_round_white);
        activity.tradeTab1.setBackgroundResource(FundThrowDrawables.bg_button_right_side_round_white);
        activity.tradeTab0.setTextColor(Color.GRAY);
        activity.tradeTab1.setTextColor(Color.GRAY);
        activity.navigateBar.selectButton(2);
        activity.autoExpand = false;
        activity.requestNewCToken();
        activity.tradeTabLayout.setTag(v);
        if (v instanceof Button) {
            ((Button) v).setTextColor(Color.WHITE);
        }

        // On older Android versions a ListView accepts footers later only if one was present when
        // the adapter was set, so footerView is added and removed around each adapter change. The
        // null adapter, cast to pick the ExpandableListAdapter overload, drops the previous tab's
        // rows.
        activity.listView.addFooterView(activity.footerView);
        activity.listView.setAdapter((ExpandableListAdapter) null);
        activity.listView.removeFooterView(activity.footerView);
        // The secondary scroll listener replaces the one the plan tabs install.
        activity.listView.setOnScrollListener(activity.secondaryScrollListener);

        int id = v.getId();

        if (id == ViewIds.button_tab0) {
            ClickEventLogger.logEventOld(activity, "trade.dtcx.shenqing");
            activity.tradeTab0.setBackgroundResource(FundThrowDrawables.bg_button_left_side_round_grey);
            activity.currentTab = 4;
            // pageIndex 0 makes ApplyListRunnable clear applyList rather than append to it.
            activity.pageIndex = 0;
            activity.listView.addFooterView(activity.footerView);
            activity.setListAdapter(activity.applyAdapter);
            activity.listView.removeFooterView(activity.footerView);
            activity.requestApplyPage(activity.pageIndex);
        }
        // The second trade tab is matched by button_tab2, not button_tab1, while the button
        // restyled is tradeTab1.
        if (id == ViewIds.button_tab2) {
            ClickEventLogger.logEventOld(activity, "trade.dtcx.queren");
            activity.tradeTab1.setBackgroundResource(FundThrowDrawables.bg_button_right_side_round_grey);
            activity.currentTab = 5;
            activity.pageIndex = 0;
            activity.listView.addFooterView(activity.footerView);
            activity.setListAdapter(activity.confirmAdapter);
            activity.listView.removeFooterView(activity.footerView);
            activity.requestConfirmPage(activity.pageIndex);
        }
    }
}
