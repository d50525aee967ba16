/*
 * Turns the vertical scroll offset into the first visible data row and a visible row count for a
 * PositionChangeListener. When drag refresh is on, it also disables swipe refresh while an edge
 * progress bar is showing.
 */
package com.elveza.android.fund.ui.table;

import android.view.View;

import com.elveza.android.fund.ui.ScrollPositionCallback;

class ScrollPositionListener implements ScrollPositionCallback {
    final TableView tableView;
    final PositionChangeListener listener;

    ScrollPositionListener(TableView tableView, PositionChangeListener listener) {
        this.tableView = tableView;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int scrollState) {
        
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Row slots are rowHeight + 1 px; with rowHeight 50 and scrollY 120, rowOffset is 51 - 120
        // % 51 = 33 px of the top row still visible.
        int rowOffsetHeight = tableView.rowHeight + 1;
        // 根据偏移量，判断哪一行table数据受到影响了
        int rowOffset = rowOffsetHeight - (scrollY % rowOffsetHeight);
        int topRowWarning = 0; // 第几行受到影响了
        int topBarRow = tableView.topProgressBar.getVisibility() != View.GONE ? 1 : 0; // 判断当前是否显示加载更多的图标
        // Subtracting the progress bar slot turns a slot index into a data index: 120 / 51 - 1 =
        // 1.
        topRowWarning = scrollY / rowOffsetHeight - topBarRow;

        int bottomRowWraning = 0; // 最后一行受到影响了
        int remainHeight = tableView.scrollView.getHeight() - rowOffset;
        int warningRows = (remainHeight / rowOffsetHeight);
        // 最后一行不会整行显示，所以再加1行
        if (remainHeight % rowOffsetHeight > 1) {
            bottomRowWraning = 1;
        }
        // Counts the full rows below the top one, plus one for a partial bottom row and one for
        // the top row. A height of 500 gives 467 / 51 = 9, remainder 8, so 11.
        warningRows += (bottomRowWraning + ((rowOffset > 1) ? 1 : 0));

        listener.onPositionChanged(topRowWarning, warningRows);
        // 支持下拉
        if (tableView.dragRefreshEnabled) {
            // 上下拉刷新
            if (tableView.isEdgeRefreshing()) {
                // Refresh is switched off while isEdgeRefreshing holds and back on otherwise.
                tableView.refreshLayout.setRefreshEnabled(false);
            } else {
                tableView.refreshLayout.setRefreshEnabled(true);
            }
        }
    }
}
