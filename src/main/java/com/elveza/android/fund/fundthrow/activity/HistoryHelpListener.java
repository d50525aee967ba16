package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

class HistoryHelpListener implements
        android.view.View.OnClickListener {

    final FundThrowHistoricalDeductionActivity activity;

    HistoryHelpListener(FundThrowHistoricalDeductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only navigates back through GoBackStack.
        GoBackStack.goBack(activity);
    }
}
