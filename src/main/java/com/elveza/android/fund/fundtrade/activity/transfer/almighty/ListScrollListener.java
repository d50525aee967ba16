/*
 * Takes focus off the buy activity's search box when the user starts dragging the fund list, and
 * logs every scroll state change; scroll position updates are ignored.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.widget.AbsListView;

import com.elveza.android.fund.util.log.DebugLogger;

class ListScrollListener implements android.widget.AbsListView.OnScrollListener {
    ListScrollListener(FundTransferAlmightBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle and fling states are logged as well, before the state is checked.
        DebugLogger.info((new StringBuilder()).append("onScrollStateChanged:").append(scrollState).toString());
        // Flings and the idle state leave focus alone.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            // If SearchFocusListener is the box's focus listener, losing focus here also hides the
            // cover and the soft keyboard.
            activity.searchBox.clearFocus();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    final FundTransferAlmightBuyActivity activity;
}
