package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;

/**
 * A click requests the destination funds again, and the risk level when it is not cached.
 */
class ToActivityClickListener implements View.OnClickListener {
    final FundTransferToActivity activity;

    ToActivityClickListener(FundTransferToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.requestFundsAndRisk();
    }
}
