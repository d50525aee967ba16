/*
 * Wraps the caller's LoadMoreListener. Before forwarding each request, it stores the direction in
 * pendingScrollState (1 for previous, 2 for next), which EdgeScrollListener reads after the new
 * data arrives.
 */
package com.elveza.android.fund.ui.table;

import com.elveza.android.fund.ui.LoadMoreListener;

class ReachEdgeListener implements LoadMoreListener {
    final TableView tableView;
    final LoadMoreListener listener;

    ReachEdgeListener(TableView tableView, LoadMoreListener listener) {
        this.tableView = tableView;
        this.listener = listener;
    }

    @Override
    public void onLoadPrevious() {
        // 加载更多 1 表示向上
        tableView.pendingScrollState = 1;
        listener.onLoadPrevious();
    }

    @Override
    public void onLoadNext() {
        // 加载更多 2 表示向下
        tableView.pendingScrollState = 2;
        listener.onLoadNext();
    }
}
