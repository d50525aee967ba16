/*
 * Result-screen click handler that returns to FundFixedHomeActivity through
 * GoBackStack.goBackToClass, starting from the result activity.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

class ResultHomeClickListener implements View.OnClickListener {
    final FundFixedFundSellResultActivity activity;

    ResultHomeClickListener(FundFixedFundSellResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 回到总览Activity
        GoBackStack
                .goBackToClass(activity, FundFixedHomeActivity.class);
    }
}
