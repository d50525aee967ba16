/*
 * Mirrors the bank-card listener for the other payment choice: when this listener sees a change to
 * checked, it logs a click event, checks radio_HQB and unchecks radio_bankcard.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.widget.CompoundButton;

import com.elveza.android.logevent.ClickEventLogger;

class WalletCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FundFixedFundPurchaseNextActivity activity;

    WalletCheckedListener(FundFixedFundPurchaseNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change to unchecked is ignored, so only the newly chosen option drives the pair.
        if (isChecked) {
            ClickEventLogger.logEventOld(activity, "dqb.buy.zf.hqb");
            activity.radio_HQB.setChecked(true);
            activity.radio_bankcard.setChecked(false);
        }
    }
}
