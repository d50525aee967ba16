/*
 * Handles a retry on the list fragment's loading board: unless the board is already loading, it
 * reloads the fund list from page one.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class RefreshClickListener implements LoadingCallback {
    RefreshClickListener(AlmightFundListFragment almightFundListFragment) {
        fragment = almightFundListFragment;
    }

    @Override
    public void onRetry() {
        if (!fragment.loadingBoard.isLoading()) {
            fragment.requestFundList(true);
        }
    }

    final AlmightFundListFragment fragment;
}
