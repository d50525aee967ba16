/*
 * Restores default filter choices: clears the company selection, turns the can-buy switch on,
 * shows a reset toast and logs when a caller tag exists.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.widget.Toast;

import com.elveza.android.logevent.ClickEventLogger;

class SelectedResetClickListener implements View.OnClickListener {
    final FundSelectedActivity activity;

    SelectedResetClickListener(FundSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.companyAdapter.clearSelection();
        activity.canBuySwitch.setChecked(true);
        // canBuy is also set directly because an already checked switch fires no change callback.
        activity.canBuy = true;
        Toast.makeText(activity, "条件已重置", Toast.LENGTH_SHORT).show();
        if (activity.fromType != null && activity.fromType.length() > 0) {
            ClickEventLogger.logEventOld(activity, activity.fromType + ".choice.refresh");
        }
    }
}
