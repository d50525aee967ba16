/*
 * Pull-to-refresh callback that forwards to reload, which requests products again with the current
 * type and card.
 */
package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

class SwipeRefreshListener implements SwipeRefreshCallback {

    final FundProductListFragment fragment;

    SwipeRefreshListener(FundProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reload();
    }
}
