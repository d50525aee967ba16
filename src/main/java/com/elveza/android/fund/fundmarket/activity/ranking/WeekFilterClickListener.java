/*
 * Handles a tap on the week period filter. It logs the tap and passes period 1 to selectPeriod, or
 * to selectPeriodQuietly when filterView is already selected.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.logevent.ClickEventLogger;

class WeekFilterClickListener implements View.OnClickListener {
    final RankingPresenter controller;
    final TextView filterView;

    WeekFilterClickListener(RankingPresenter controller, TextView filterView) {
        this.controller = controller;
        this.filterView = filterView;
    }

    @Override
    public void onClick(View view) {
        ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.week");
        // isSelected reflects the view's state at tap time, before either presenter call runs.
        if (filterView.isSelected()) {
            controller.selectPeriodQuietly(1);
        } else {
            controller.selectPeriod(1);
        }
    }
}
