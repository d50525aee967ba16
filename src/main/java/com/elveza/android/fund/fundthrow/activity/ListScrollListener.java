/*
 * Decides when the fund list loads another page as the user scrolls.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.LoadMoreListener;

class ListScrollListener implements LoadMoreListener {
    final FundThrowActivity activity;

    ListScrollListener(FundThrowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadPrevious() {
        // An earlier page is loaded only when the current request index is at least 3.
        if (activity.requestParams.getRequestIndex() >= 3) {
            activity.loadFunds(false, activity.requestParams.getUpRequestIndex());
        }
    }

    @Override
    public void onLoadNext() {
        // For example, with 20 funds per page and 50 in total, index 2 gives 40 < 50, so the next
        // page loads. Index 3 gives 60, so loading stops.
        if (activity.requestParams.getRequestIndex() * activity.requestParams.getRequestCount() < activity.requestParams.getTotalCount()) {
            activity.loadFunds(false, activity.requestParams.getDownRequestIndex());
        }
    }
}
