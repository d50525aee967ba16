/*
 * Click handler for the purchase result page that calls openHoldDetail on the activity, whichever
 * view was clicked.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final FundFixedFundPurchaseResultActivity activity;

    ResultClickListener(FundFixedFundPurchaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openHoldDetail();
    }
}
