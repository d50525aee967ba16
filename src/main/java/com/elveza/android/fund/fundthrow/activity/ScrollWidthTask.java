/*
 * Widens the right, scrolling part of the fund table, then reloads the table with the activity's
 * fundList.
 */
package com.elveza.android.fund.fundthrow.activity;

class ScrollWidthTask implements Runnable {
    final FundThrowActivity activity;

    ScrollWidthTask(FundThrowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Multiplying before dividing keeps integer precision: a width of 300 with 5 titles gives
        // 1500 / 2 = 750.
        activity.tableView.setRightPartActualWidth(activity.tableView.getRightPartWidth() * FundThrowActivity.sortTitles.length / 2);
        activity.tableView.updateTableData(false, null, activity.fundList);
    }
}
