/*
 * Back button handler for the historical deduction screen. It passes navigation to
 * GoBackStack.goBack with the activity instead of calling finish.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

class HistoryBackListener implements
        android.view.View.OnClickListener {

    final FundThrowHistoricalDeductionActivity activity;

    HistoryBackListener(FundThrowHistoricalDeductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoBackStack.goBack(activity);
    }
}
