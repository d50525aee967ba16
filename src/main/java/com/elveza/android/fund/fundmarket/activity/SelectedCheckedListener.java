/*
 * Stores the can-buy switch state on the filter activity and logs a choice event when a caller tag
 * is present.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.widget.CompoundButton;

import com.elveza.android.logevent.ClickEventLogger;

class SelectedCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FundSelectedActivity activity;

    SelectedCheckedListener(FundSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.canBuy = isChecked;
        // Without a caller tag there is no event prefix, so nothing is logged.
        if (activity.fromType != null && activity.fromType.length() > 0) {
            ClickEventLogger.logEventOld(activity, activity.fromType + ".choice.kegou");
        }
    }
}
