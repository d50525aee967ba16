/*
 * Close handler for the modify result screen: it asks ActivityNavigator.GoBackStack to go back to
 * FundThrowHomeOldActivity.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.util.ActivityNavigator;

/**
 * 实现功能：关闭
 */
class ResultBackClickListener implements View.OnClickListener {
    final FundThrowModifyResultActivity activity;

    ResultBackClickListener(FundThrowModifyResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.GoBackStack.goBackToClass(activity, FundThrowHomeOldActivity.class);
    }
}
