/*
 * Reports a tap on the threshold row as operation 1 with open true; setOnClickRecovery must run
 * before any tap.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;

class RecoveryEditClickListener implements View.OnClickListener {
    final FundThrowDetailRecoveryView recoveryView;

    RecoveryEditClickListener(FundThrowDetailRecoveryView recoveryView) {
        this.recoveryView = recoveryView;
    }

    @Override
    public void onClick(View v) {
        recoveryView.recoveryListener.onRecoveryAction(1, true);
    }
}
