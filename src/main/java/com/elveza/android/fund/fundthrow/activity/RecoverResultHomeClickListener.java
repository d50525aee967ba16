/*
 * Returns from the recover result screen to FundThrowHomeOldActivity, removing the screens in
 * between through GoBackStack.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

class RecoverResultHomeClickListener implements View.OnClickListener {
    final FundThrowRecoverResultActivity activity;

    RecoverResultHomeClickListener(FundThrowRecoverResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoBackStack.goBackToClass(activity, FundThrowHomeOldActivity.class);
    }
}
