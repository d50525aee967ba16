/*
 * Drops search box focus as soon as the user starts dragging the list by touch; every scroll state
 * change is logged, and onScroll does nothing.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.widget.AbsListView;

import com.elveza.android.fund.util.log.DebugLogger;

class ListScrollListener implements AbsListView.OnScrollListener {
    final FundTradePurchaseMainActivity activity;

    ListScrollListener(FundTradePurchaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        DebugLogger.info("onScrollStateChanged:" + scrollState);
        // Only SCROLL_STATE_TOUCH_SCROLL counts; fling and idle states leave the focus alone.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            activity.searchBox.clearFocus();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
