/*
 * Keeps the two payment choices of the purchase page apart from the bank-card side: when this
 * listener sees a change to checked, it logs a click event, checks radio_bankcard and unchecks
 * radio_HQB.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.widget.CompoundButton;

import com.elveza.android.logevent.ClickEventLogger;

class BankCardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FundFixedFundPurchaseNextActivity activity;

    BankCardCheckedListener(FundFixedFundPurchaseNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change to checked does anything; a change to unchecked is ignored.
        if (isChecked) {
            ClickEventLogger.logEventOld(activity, "dqb.buy.zf.yhk");
            activity.radio_bankcard.setChecked(true);
            activity.radio_HQB.setChecked(false);
        }
    }
}
