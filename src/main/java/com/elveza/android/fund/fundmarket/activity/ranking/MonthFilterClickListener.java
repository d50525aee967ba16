/*
 * Handles a tap on the month period filter by logging it and passing period 2 to RankingPresenter.
 * The day, week and three-month listeners work the same way with indexes 0, 1 and 3.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.logevent.ClickEventLogger;

class MonthFilterClickListener implements View.OnClickListener {
    final RankingPresenter controller;
    final TextView filterView;

    MonthFilterClickListener(RankingPresenter controller, TextView filterView) {
        this.controller = controller;
        this.filterView = filterView;
    }

    @Override
    public void onClick(View view) {
        ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.month");
        // When the month filter is already selected, the tap goes to selectPeriodQuietly instead.
        if (filterView.isSelected()) {
            controller.selectPeriodQuietly(2);
        } else {
            controller.selectPeriod(2);
        }
    }
}
