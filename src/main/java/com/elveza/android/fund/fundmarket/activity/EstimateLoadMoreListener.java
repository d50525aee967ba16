package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.LoadMoreListener;

/**
 * Handles paging requests in both directions for the estimate table.
 */
class EstimateLoadMoreListener implements LoadMoreListener {
    final FundMarketEstimateActivity activity;

    EstimateLoadMoreListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadPreviousPage() {
        // Earlier pages are requested only from request index 3 upward.
        if (activity.listRequest.getRequestIndex() >= 3) {
            activity.loadPage(false, activity.listRequest.getUpRequestIndex());
        }
    }

    @Override
    public void loadNextPage() {
        // There is a next page while the loaded pages times the page size is below the total. For
        // example, 2 pages of 20 against a total of 45 gives 40 < 45, so a third page is loaded.
        if (activity.listRequest.getRequestIndex() * activity.listRequest.getRequestCount() < activity.listRequest.getTotalCount()) {
            activity.loadPage(false, activity.listRequest.getDownRequestIndex());
        }
    }
}
