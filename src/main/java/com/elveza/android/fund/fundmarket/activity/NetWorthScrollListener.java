/*
 * Pages the net-worth list when the user scrolls to either edge. Both directions call
 * activity.loadPage as a non-drag load.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.LoadMoreListener;

class NetWorthScrollListener implements LoadMoreListener {
    final FundMarketNetWorthActivity activity;

    NetWorthScrollListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadPrevious() {
        // Earlier pages load only once the request index has reached 3.
        if (activity.netWorthList.getRequestIndex() >= 3) {
            activity.loadPage(false, activity.netWorthList.getUpRequestIndex());
        }
    }

    @Override
    public void onLoadNext() {
        // For example, index 4 with 20 rows per request covers 80 rows; with a total of 80 or less
        // nothing more is fetched.
        if (activity.netWorthList.getRequestIndex() * activity.netWorthList.getRequestCount() >= activity.netWorthList.getTotalCount()) {
            return;
        }
        activity.loadPage(false, activity.netWorthList.getDownRequestIndex());
    }
}
