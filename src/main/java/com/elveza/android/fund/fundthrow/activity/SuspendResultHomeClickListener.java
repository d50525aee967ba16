/*
 * Returns from the suspend result screen to FundThrowHomeOldActivity, removing the screens in
 * between through GoBackStack.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

class SuspendResultHomeClickListener implements View.OnClickListener {
    final FundThrowSuspendResultActivity activity;

    SuspendResultHomeClickListener(FundThrowSuspendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoBackStack.goBackToClass(activity, FundThrowHomeOldActivity.class);
    }
}
