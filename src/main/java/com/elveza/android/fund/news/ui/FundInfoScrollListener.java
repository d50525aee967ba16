/*
 * Scroll listener that NewsAdapter installs on its PullableList. It forwards both callbacks to the
 * list itself, then records the scroll direction in the adapter's fields so getView knows when to
 * animate rows.
 */
package com.elveza.android.fund.news.ui;

import android.view.View;
import android.widget.AbsListView;

class FundInfoScrollListener implements AbsListView.OnScrollListener {
    final NewsAdapter adapter;
    FundInfoScrollListener(NewsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        adapter.pullableList.onScrollStateChanged(view, scrollState);
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // Stopping always clears the flag; other states leave it to onScroll.
                adapter.scrolling = false;
                break;
            default:
                break;
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        adapter.pullableList.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        View firstView = view.getChildAt(0);
        if (firstView != null) {
            int top = firstView.getTop();
            // Scrolling is true when the first visible index grew or the first child's top moved
            // up. Example: lastTop 0 and top -30 give true; moving back toward the start gives
            // false.
            adapter.scrolling = firstVisibleItem > adapter.lastFirstVisible || adapter.lastTop > top;
            adapter.lastTop = top;
            adapter.lastFirstVisible = firstVisibleItem;
        }
    }


}
