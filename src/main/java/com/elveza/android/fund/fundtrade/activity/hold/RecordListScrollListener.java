package com.elveza.android.fund.fundtrade.activity.hold;

import android.widget.AbsListView;

/**
 * Scroll hook of the trade record list; forwards each scroll to the host's listener, tagged with
 * the tab position, so the shared header follows the visible page.
 */
class RecordListScrollListener implements AbsListView.OnScrollListener {

    final HoldProfitFragment fragment;

    RecordListScrollListener(HoldProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.listener != null) {
            fragment.listener.onScroll2(view, firstVisibleItem, visibleItemCount, totalItemCount, fragment.position);
        }
    }
}
