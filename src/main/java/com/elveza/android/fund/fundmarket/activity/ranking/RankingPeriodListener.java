/*
 * Applies a longer period picked from the time selector, mapping its position to a presenter
 * period index and logging one event per position.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import com.elveza.android.fund.fundmarket.ui.OnTimeSelectListener;
import com.elveza.android.logevent.ClickEventLogger;

class RankingPeriodListener implements OnTimeSelectListener {
    final RankingPresenter controller;

    RankingPeriodListener(RankingPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onTimeSelected(int position) {
        // Positions are offset by 4, past the day, week, month and three-month indexes 0 to 3,
        // e.g. position 0 selects period 4 and position 5 selects 9.
        controller.selectPeriod(position + 4);
        switch (position) {
            case 0:
                ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.6m");
                return;
            case 1:
                ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.1y");
                return;
            case 2:
                ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.2y");
                return;
            case 3:
                ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.3y");
                return;
            case 4:
                ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.ty");
                return;
            case 5:
                ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.cll");
                return;
            // Positions beyond 5 still change the period but log nothing.
            default:
                return;
        }
    }
}
