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
    public void onReachTop() {
        // 加载更多 1 表示向上
        tableView.pendingScrollState = 1;
        listener.onReachTop();
    }

    @Override
    public void onReachBottom() {
        // 加载更多 2 表示向下
        tableView.pendingScrollState = 2;
        listener.onReachBottom();
    }
}
