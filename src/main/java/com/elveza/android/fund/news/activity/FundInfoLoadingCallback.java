/*
 * Retry handler that reloads the fund info fragment's current tab from page 0, unless its refresh
 * view reports that a load is already in progress.
 */
package com.elveza.android.fund.news.activity;

class FundInfoLoadingCallback implements com.elveza.android.fund.ui.loading.LoadingRetryListener {

    final FundInfoHomeFragment fragment;

    FundInfoLoadingCallback(FundInfoHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        if (!fragment.refreshView.isLoading()) {
            fragment.refreshView.startLoading();
            fragment.pageIndex = 0;
            fragment.requestPage(fragment.currentTab);
        }
    }
}
