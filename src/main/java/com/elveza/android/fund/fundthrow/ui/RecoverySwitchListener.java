/*
 * Passes each checked change of the recovery switch to recoveryListener as operation 0 with the
 * new state, so the callback must be set first.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.widget.CompoundButton;

class RecoverySwitchListener implements CompoundButton.OnCheckedChangeListener {
    final FundThrowDetailRecoveryView recoveryView;

    RecoverySwitchListener(FundThrowDetailRecoveryView view) {
        recoveryView = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        recoveryView.recoveryListener.onRecoveryAction(0, isChecked);
    }
}
