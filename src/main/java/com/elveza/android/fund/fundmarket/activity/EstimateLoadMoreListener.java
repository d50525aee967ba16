/*
 * Pages the estimate table by asking the activity to load the neighbouring request index, within
 * bounds from the list's paging counters.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.LoadMoreListener;

class EstimateLoadMoreListener implements LoadMoreListener {
    final FundMarketEstimateActivity activity;

    EstimateLoadMoreListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadPrevious() {
        // No earlier page is requested while the request index is below 3.
        if (activity.typeBeanList.getRequestIndex() >= 3) {
            activity.loadData(false, activity.typeBeanList.getUpRequestIndex());
        }
    }

    @Override
    public void onLoadNext() {
        // Rows covered so far must be under the total; e.g. index 2 with 20 per request covers 40,
        // so a total of 45 fetches more.
        if (activity.typeBeanList.getRequestIndex() * activity.typeBeanList.getRequestCount() < activity.typeBeanList.getTotalCount()) {
            activity.loadData(false, activity.typeBeanList.getDownRequestIndex());
        }
    }
}
