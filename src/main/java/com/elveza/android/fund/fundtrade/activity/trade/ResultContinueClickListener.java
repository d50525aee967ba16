package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;

/** Click listener on view detail button. */
class ResultContinueClickListener implements View.OnClickListener {
    final FundPurchaseResultActivity activity;

    ResultContinueClickListener(FundPurchaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite the class name, this opens the hold detail.
        activity.openHoldDetail();
    }
}
