/*
 * Responds to a fund-type label being chosen. It logs which label was picked, records it as
 * lastTabType and hands it to setTabType. A pending "more" selection and a one-shot skipLabelLog
 * flag decide whether the call returns early or logs.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.logevent.ClickEventLogger;

class RankingLabelListener implements LabelSelectListener {
    final RankingPresenter controller;

    RankingLabelListener(RankingPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onLabelSelected(int position) {
        boolean wasFilterPending = controller.filterPending;
        // filterPending is consumed on every call, so only the first label selection after a
        // "more" choice bypasses the reselect check.
        controller.filterPending = false;
        // Reselecting the current label with no pending "more" filter does nothing further, so no
        // event is logged and no reload happens.
        if (!wasFilterPending && controller.lastTabType == ((byte) position)) {
            return;
        }
        // skipLabelLog suppresses the event for exactly one selection and is then reset. Positions
        // outside 0 to 4 log nothing but still update the tab type.
        if (controller.skipLabelLog) {
            controller.skipLabelLog = false;
        } else {
            switch (position) {
                case 0:
                    ClickEventLogger.logEventOld(controller.activity, "jjph.label.all");
                    break;
                case 1:
                    ClickEventLogger.logEventOld(controller.activity, "jjph.label.piangu");
                    break;
                case 2:
                    ClickEventLogger.logEventOld(controller.activity, "jjph.label.stock");
                    break;
                case 3:
                    ClickEventLogger.logEventOld(controller.activity, "jjph.label.mix");
                    break;
                case 4:
                    ClickEventLogger.logEventOld(controller.activity, "jjph.label.bond");
                    break;
            }
        }
        controller.lastTabType = (byte) position;
        controller.setTabType((byte) position);
    }
}
