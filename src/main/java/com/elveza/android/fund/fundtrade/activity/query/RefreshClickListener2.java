package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class RefreshClickListener2 implements LoadingCallback {
    final FavorFundFragment fragment;

    RefreshClickListener2(FavorFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        if(!fragment.loadingBoard.isLoading()) {
            fragment.loadFavorList(true);
        }
    }
}
