/*
 * Turns a retry tap on the loading board into message 6672 on the owner's message handler, unless
 * a load is already running or no handler has been set.
 */
package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.ui.loading.LoadingCallback;

class LoadingRefreshListener implements LoadingCallback {

    final LogoutFragment owner;

    LoadingRefreshListener(LogoutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        if (!owner.loadingBoard.isLoading()) {
            if (owner.messageHandler != null) {
                owner.messageHandler.sendEmptyMessage(6672);
            }
        }
    }
}
