/*
 * Retry handler for the hot-fund loading board: ignores taps while a load is still running,
 * otherwise reloads page one.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class LoadingRetryListener implements LoadingCallback {
    private final HotFundFragment fragment;

    LoadingRetryListener(HotFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        if (fragment.loadingView.isLoading()) {
            return;
        }
        fragment.loadData(true);
    }
}
