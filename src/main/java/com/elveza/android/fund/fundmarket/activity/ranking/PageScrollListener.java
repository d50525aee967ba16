/*
 * Requests the previous or the next page when the ranking list is scrolled to either end, but only
 * while there is more data in that direction.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import com.elveza.android.fund.ui.LoadMoreListener;

class PageScrollListener implements LoadMoreListener {
    final FundThrowPresenter activity;

    PageScrollListener(FundThrowPresenter activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadPrevious() {
        // Earlier pages are requested only once the request index has reached 3.
        if (this.activity.fundThrowList.getRequestIndex() >= 3) {
            this.activity.requestPage(false, this.activity.fundThrowList.getUpRequestIndex());
        }
    }

    @Override
    public void onLoadNext() {
        // Example: request index 2 with a page size of 20 covers 40 items; with a total of 55, 40
        // < 55, so the next page is requested.
        if (this.activity.fundThrowList.getRequestIndex() * this.activity.fundThrowList.getRequestCount() < this.activity.fundThrowList.getTotalCount()) {
            this.activity.requestPage(false, this.activity.fundThrowList.getDownRequestIndex());
        }
    }
}
