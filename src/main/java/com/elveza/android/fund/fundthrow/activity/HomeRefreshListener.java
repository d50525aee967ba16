/*
 * Swipe-to-refresh callback of the home screen. Each refresh calls the activity's
 * onDownloadComplete, the same call the loading view's retry uses.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

class HomeRefreshListener implements
        SwipeRefreshCallback {

    final FundThrowHomeActivity activity;

    HomeRefreshListener(FundThrowHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.onDownloadComplete();
    }
}
