/*
 * Tracks the scroll direction of the ad list and writes it into the MarketAdAdapter's scrolling
 * flag, which getView reads to decide whether to animate new rows. The previous first-visible
 * index and top offset are kept on the adapter between calls.
 */
package com.elveza.android.fund.centralis.adapter;

import android.view.View;
import android.widget.AbsListView;

class ScrollDirectionListener implements AbsListView.OnScrollListener {

    final MarketAdAdapter adapter;

    ScrollDirectionListener(MarketAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Only the idle state clears the flag; every other state leaves it for onScroll to
            // set.
            adapter.scrolling = false;
        }
    }
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        final View topChild = view.getChildAt(0);
        // With no children there is no top to compare, so the stored state stays untouched.
        if (topChild == null) {
        } else {
            final int firstViewTop = topChild.getTop();
            // Down means the first visible index grew, or it stayed the same and its top moved up.
            // For example, lastTop -10 and a new top of -40 gives -10 > -40, which is true.
            final boolean isScrollingDown = (firstVisibleItem > adapter.lastFirstVisible) || (adapter.lastTop > firstViewTop);
            adapter.scrolling = isScrollingDown;
            adapter.lastTop = firstViewTop;
            adapter.lastFirstVisible = firstVisibleItem;
        }
    }

}
