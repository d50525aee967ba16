/*
 * Applies a finished star-rating query to FundMarketStarsActivity for any message it receives. It
 * copies the items into fundItems, updates the progress bars and the table, and marks the query
 * refreshed and no longer initial. It then toggles the empty view and closes the progress
 * indicator.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.util.AppConfig;

class StarsHandler extends Handler {
	final FundMarketStarsActivity activity;

	StarsHandler(FundMarketStarsActivity fundMarketStarsActivity) {
		activity = fundMarketStarsActivity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.fundItems = activity.rankingQuery.getItems();
		activity.onDownloadComplete();
		activity.updateProgressBars();
		// The second argument is true when the page is shorter than requested, e.g. 13 items for a
		// request count of 20.
		activity.tableView.updateTable(activity.rankingQuery.isInitialRequest(),
				activity.rankingQuery.getItems().size() != activity.rankingQuery
						.getRequestCount(), null, activity.fundItems);
		activity.rankingQuery.setSuccessRefresh(true);
		activity.rankingQuery.setInitial(false);

		// With no items the table is hidden and a message is shown; AppConfig.enableLog picks the
		// wording that mentions purchasable funds.
		if (activity.rankingQuery.getItems().size() == 0) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.tableView.setVisibility(View.INVISIBLE);
			if (AppConfig.enableLog) {
				activity.emptyText.setText("没有符合条件的可购基金");
			} else {
				activity.emptyText.setText("没有符合条件的基金");
			}
		} else {
			activity.emptyLayout.setVisibility(View.GONE);
			activity.tableView.setVisibility(View.VISIBLE);
		}
		activity.closeProgress();
		super.handleMessage(message);
	}
}
