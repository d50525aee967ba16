/*
 * Resizes the net-worth table's scrollable right part to the width that the current sort type
 * reports for the visible right-part width. It then redraws the table with the activity's
 * fundList.
 */
package com.elveza.android.fund.fundmarket.activity;


class NetWorthRefreshTask implements Runnable {
    final FundMarketNetWorthActivity activity;

    NetWorthRefreshTask(FundMarketNetWorthActivity fundMarketNetWorthActivity)
    {
        activity = fundMarketNetWorthActivity;
    }

    @Override
	public void run() {
        // sortIndex must be a valid index into typeItems.
        activity.tableView.setRightPartActualWidth(activity.typeItems.get(activity.sortIndex).getColumnWidth(activity.tableView.getRightPartWidth()));
        activity.tableView.updateTableData(false, null, activity.fundList);
	}
}
