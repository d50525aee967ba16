/*
 * Click listener that returns from the redeem result screen by asking GoBackStack to go back to
 * FundIndexPalmHomeActivity.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

// 返回首页监听
class BackToHomeClickListener implements View.OnClickListener {
    final FundIndexRedeemResultActivity activity;

    BackToHomeClickListener(FundIndexRedeemResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoBackStack.goBackToClass(activity,
                FundIndexPalmHomeActivity.class);
    }
}
