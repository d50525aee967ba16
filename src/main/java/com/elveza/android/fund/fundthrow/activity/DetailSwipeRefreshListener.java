/*
 * Pull-to-refresh callback that reloads the detail screen through loadData. The refresh button
 * handler calls requestProductList instead.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

class DetailSwipeRefreshListener implements SwipeRefreshCallback {
    final FundThrowDetailProductActivity activity;

    DetailSwipeRefreshListener(FundThrowDetailProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData();
    }
}
