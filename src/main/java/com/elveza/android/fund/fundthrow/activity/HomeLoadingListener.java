/*
 * Retry callback of the home loading view. It retries by calling the activity's
 * onDownloadComplete.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class HomeLoadingListener implements LoadingCallback {

    final FundThrowHomeActivity activity;

    HomeLoadingListener(FundThrowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.onDownloadComplete();
    }
}
