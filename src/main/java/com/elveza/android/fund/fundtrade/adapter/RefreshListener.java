/*
 * Retry callback for the error placeholder. It restarts the progress animation, then asks the
 * HoldProfitFragment given to TransferRecordAdapter to reload through loadData(false).
 */
package com.elveza.android.fund.fundtrade.adapter;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class RefreshListener implements LoadingCallback {

    final TransferRecordAdapter adapter;
    final EmptyHolder holder;

    RefreshListener(TransferRecordAdapter adapter, EmptyHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onRetry() {
        this.holder.progress.startLoading();
        this.adapter.holdCallback.loadData(false);
    }
}
