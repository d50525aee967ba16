/*
 * Turns a pull-to-refresh gesture into a request for both market payloads, skipping the cooldown
 * checks in notifyTitleBarFinish.
 */
package com.elveza.android.fund.centralis.activity.market;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

class RefreshListener implements SwipeRefreshCallback {
    final MarketOneFragment owner;

    RefreshListener(MarketOneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.requestHomeData();
    }

}
