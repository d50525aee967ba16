/*
 * Re-requests the special product list when the loading view asks for a retry, but only while no
 * load is in progress, so repeated taps do not stack requests.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class EmptyRetryListener implements LoadingCallback {
    final FundTradePurchaseMainActivity activity;

    EmptyRetryListener(FundTradePurchaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        if (!activity.loadingBoard.isLoading()) {
            activity.requestSpecialList();
        }
    }
}
