/*
 * Retry callback of the favourite fund loading board: reloads the list through
 * loadFavorList(true), but only when the board is not already loading.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class FavorFundRefreshClickListener implements LoadingCallback {
    final FavorFundFragment fragment;

    FavorFundRefreshClickListener(FavorFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        if(!fragment.loadingBoard.isLoading()) {
            fragment.loadFavorList(true);
        }
    }
}
