/*
 * Retry callback for the hot fund loading board: when the board is not already loading, it reloads
 * the fund list from the first page.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class RefreshClickListener implements LoadingCallback {

    final HotFundFragment fragment;

    RefreshClickListener(HotFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        if (!this.fragment.loadingBoard.isLoading()) {
            HotFundFragment.reloadFunds(this.fragment, true);
        }
    }
}
