/*
 * Swipe refresh callback for the home screen. If the layout is not already refreshing, it turns
 * the spinner on and calls prepareRefresh first; in either case it then calls onDownloadComplete.
 */
package com.elveza.android.fund.indexpalm.activity;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

class SwipeRefreshListener implements SwipeRefreshCallback {
    final FundIndexPalmHomeActivity activity;

    SwipeRefreshListener(FundIndexPalmHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!activity.refreshLayout.isRefreshing()) {
            activity.refreshLayout.setRefreshing(true);
            activity.refreshLayout.prepareRefresh();
        }

        activity.onDownloadComplete();
    }
}
