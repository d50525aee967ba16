/*
 * Handles taps on the primary fund-type labels: when the index differs from the activity's last
 * one, it may log a click event and switches the activity to that fund type.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.logevent.ClickEventLogger;

class EstimateLabelListener implements LabelSelectListener {
    final FundMarketEstimateActivity activity;

    EstimateLabelListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(int labelIndex) {
        // lastIndex is a byte, so the index is cast before comparing; reselecting the active label
        // does nothing, while lastIndex -1, set by the more menu, lets any label reload.
        if (activity.lastIndex != (byte) labelIndex) {
            // The first change while firstRun is set goes unlogged and clears the flag; later
            // changes log by label index 0 to 4.
            if (activity.firstRun) {
                activity.firstRun = false;
            } else {
                switch (labelIndex) {
                    case 0:
                        ClickEventLogger.logEventOld(activity, "estimate.label.all");
                        break;
                    case 1:
                        ClickEventLogger.logEventOld(activity, "estimate.label.piangu");
                        break;
                    case 2:
                        ClickEventLogger.logEventOld(activity, "estimate.label.stock");
                        break;
                    case 3:
                        ClickEventLogger.logEventOld(activity, "estimate.label.mix");
                        break;
                    case 4:
                        ClickEventLogger.logEventOld(activity, "estimate.label.bond");
                        break;
                    default:
                        break;
                }
            }
            activity.lastIndex = (byte) labelIndex;
            activity.selectFundType((byte) labelIndex);
        }
    }
}
