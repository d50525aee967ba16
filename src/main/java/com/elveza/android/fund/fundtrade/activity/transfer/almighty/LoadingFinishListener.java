/*
 * Handles the loading view's retry request for SelectedFundFragment by reloading its data,
 * skipping the call while owner.loadingView still reports a load in progress.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class LoadingFinishListener implements LoadingCallback {
    final SelectedFundFragment owner;

    LoadingFinishListener(SelectedFundFragment selectedFundFragment) {
        this.owner = selectedFundFragment;
    }

    @Override // com.elveza.android.fund.ui.loading.LoadingCallback
    public void onRetry() {
        if (!this.owner.loadingView.isLoading()) {
            this.owner.loadData(true);
        }
    }
}
