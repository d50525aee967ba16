package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;

/** Click listener on view detail button. */
class OpenHoldDetailClickListener implements View.OnClickListener {
    final FundPurchaseResultActivity activity;

    OpenHoldDetailClickListener(FundPurchaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the hold detail.
        activity.openHoldDetail();
    }
}
