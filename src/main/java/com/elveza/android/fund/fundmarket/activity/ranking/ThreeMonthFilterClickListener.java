/*
 * Handles a tap on the three-month period filter. It logs the tap and asks RankingPresenter for
 * period 3, through selectPeriodQuietly if filterView is already selected and selectPeriod
 * otherwise.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.logevent.ClickEventLogger;

class ThreeMonthFilterClickListener implements View.OnClickListener {
    final RankingPresenter controller;
    final TextView filterView;

    ThreeMonthFilterClickListener(RankingPresenter controller, TextView filterView) {
        this.controller = controller;
        this.filterView = filterView;
    }

    @Override
    public void onClick(View view) {
        // The event is logged before the selected check, so taps on an already-selected filter are
        // counted too.
        ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.3m");
        if (filterView.isSelected()) {
            controller.selectPeriodQuietly(3);
        } else {
            controller.selectPeriod(3);
        }
    }
}
