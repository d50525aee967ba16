/*
 * Repositions the table once after a load-more. When ReachEdgeListener has stored a direction in
 * pendingScrollState and updateTableData has set pendingScroll, it clears both and jumps
 * scrollView to a row derived from cacheDataCount. It returns whether it jumped.
 */
package com.elveza.android.fund.ui.table;

import android.view.View;

import com.elveza.android.fund.ui.EdgeScrollCallback;

class EdgeScrollListener implements EdgeScrollCallback {
    final TableView tableView;

    EdgeScrollListener(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public boolean onScrollToEdge() {
        boolean isScrolled = false;
        // A top progress bar that is not GONE takes one row slot, so the target row shifts down by
        // one.
        int topBarRow = tableView.topProgressBar.getVisibility() != View.GONE ? 1 : 0; // 判断当前是否显示加载更多的图标
        // 1 向上加载
        if (tableView.pendingScrollState == 1 && tableView.pendingScroll) {
            tableView.pendingScrollState = -1;
            tableView.pendingScroll = false;

            // Rows are rowHeight + 1 px apart: cacheDataCount 20, rowHeight 50 and the bar shown
            // give y = (20 - 1 + 1) * 51 = 1020.
            tableView.scrollView.scrollTo(0, (tableView.cacheDataCount - 1 + topBarRow) * (tableView.rowHeight + 1));
            isScrolled = true;
        // 2 向下加载
        } else if (tableView.pendingScrollState == 2 && tableView.pendingScroll) {
            tableView.pendingScrollState = -1;
            tableView.pendingScroll = false;
            // Places the bottom viewport edge at the end of row slot cacheDataCount + 1 +
            // topBarRow, plus the foot tips height when they are not GONE.
            tableView.scrollView.scrollTo(
                    0,
                    (-tableView.scrollView.getHeight() + (tableView.cacheDataCount + 1 + topBarRow) * (tableView.rowHeight + 1))
                            + (tableView.footTips.getVisibility() != View.GONE ? tableView.footTips.getHeight() : 0));
            isScrolled = true;
        }
        return isScrolled;

    }
}
