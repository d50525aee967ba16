/*
 * Pull-to-refresh on the logout fragment posts message 6672 to the fragment's handler at once and
 * 6677 one second later; while the handler is null the swipe does nothing.
 */
package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

class LogoutSwipeRefreshListener implements SwipeRefreshCallback {

    final LogoutFragment owner;

    LogoutSwipeRefreshListener(LogoutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        if (owner.messageHandler != null) {
            owner.messageHandler.sendEmptyMessage(6672);
            owner.messageHandler.sendEmptyMessageDelayed(6677, 1000);
        }
    }
}
