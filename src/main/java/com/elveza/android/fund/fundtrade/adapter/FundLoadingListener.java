/*
 * Retry handler for a loading view: on retry it puts the holder's refresh view back into its
 * loading state first, then asks the adapter's fragment to request the profit list again.
 */
package com.elveza.android.fund.fundtrade.adapter;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class FundLoadingListener implements LoadingCallback {

    final HoldDetailAdapter adapter;
    final RefreshViewHolder holder;

    FundLoadingListener(HoldDetailAdapter adapter, RefreshViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onRetry() {
        holder.refreshView.startLoading();
        adapter.fragment.requestProfitList();
    }
}
