/*
 * Widens the star-rating table's right part to fit all sort columns, then redraws the table with
 * fundItems.
 */
package com.elveza.android.fund.fundmarket.activity;

class StarsRefreshTask implements Runnable{

	final FundMarketStarsActivity activity;
	StarsRefreshTask(FundMarketStarsActivity fundMarketStarsActivity)
	{
		activity = fundMarketStarsActivity;
	}
	@Override
	public void run() {
		// Width is the visible width times the label count over sortColumnWidth, e.g. 600 * 5 / 3
		// = 1000; multiplying first keeps precision if the operands are integers.
		activity.tableView.setRightPartActualWidth(
			     (int)(activity.tableView.getRightPartWidth() * activity.sortLabels.length / activity.sortColumnWidth));
				activity.tableView.updateTableData(false,null,activity.fundItems);
	}

}
