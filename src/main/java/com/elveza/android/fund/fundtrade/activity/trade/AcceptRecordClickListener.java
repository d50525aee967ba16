/*
 * Handles a click on the redemption accept screen by resizing the shared back stack and then going
 * back from this activity.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

/**
 * Click listener that trims the back stack and navigates back.
 */
class AcceptRecordClickListener implements View.OnClickListener {
    final FundRedemptionAcceptActivity activity;

    AcceptRecordClickListener(FundRedemptionAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stack is resized before goBack runs, so goBack works on the already resized stack.
        GoBackStack.resizeStack(1);
        GoBackStack.goBack(activity);
    }
}
