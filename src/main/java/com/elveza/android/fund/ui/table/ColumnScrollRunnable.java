/*
 * Posted task that smoothly scrolls the table's right part to the offset of a column, then
 * invalidates the table so it redraws.
 */
package com.elveza.android.fund.ui.table;

class ColumnScrollRunnable implements Runnable {
    final TableView tableView;
    final int column;

    ColumnScrollRunnable(TableView tableView, int column) {
        this.tableView = tableView;
        this.column = column;
    }

    @Override
    public void run() {
        // Each column counts as half the visible width, so a 600 px wide view and column 3 give x
        // = 900.
        int width = tableView.rightScrollView.getWidth() / 2;
        tableView.rightScrollView.smoothScrollTo(width * column, 0);
        tableView.invalidate();
    }
}
