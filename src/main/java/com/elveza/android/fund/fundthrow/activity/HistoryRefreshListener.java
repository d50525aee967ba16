/*
 * Drives paging for the history list. Pull-to-refresh restarts at page 1 with loadingMore cleared,
 * and load-more sets loadingMore and requests the next page index. The activity's requestPage does
 * the fetching.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.pullableList.PullToRefreshListener;

class HistoryRefreshListener implements
        PullToRefreshListener {

    final FundThrowHistoricalDeductionActivity activity;

    HistoryRefreshListener(FundThrowHistoricalDeductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.loadingMore = false;
        activity.requestPage(activity.pageIndex);
    }

    @Override
    public void onLoadMore() {
        activity.loadingMore = true;
        activity.pageIndex++;
        activity.requestPage(activity.pageIndex);
    }
}
