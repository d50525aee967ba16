/*
 * Handles the continue button on the redemption accept screen by unwinding the shared back stack
 * to the redemption screen; clicks from a view with any other id do nothing.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.util.backstack.GoBackStack;

/**
 * Click listener for "continue to redeem" button.
 */
class AcceptContinueClickListener implements View.OnClickListener {
    final FundRedemptionAcceptActivity activity;

    AcceptContinueClickListener(FundRedemptionAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == FundTradeIds.btn_accept_continue) {
            GoBackStack.goBackToClass(activity, FundRedemptionActivity.class);
        }
    }
}
