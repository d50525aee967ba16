/*
 * Drives paging of the apply list in FundTradeQueryActivity. Each callback checks the current page
 * window, records the scroll direction in lastPosition, sets the page to request and calls
 * loadApplyData. TradeQueryHandler then merges the loaded page using that direction.
 */
package com.elveza.android.fund.busi.query;

import com.elveza.android.fund.ui.LoadMoreListener;
import com.elveza.android.fund.util.AppLog;

class ApplyListPagingListener implements LoadMoreListener {

	final FundTradeQueryActivity activity;

	ApplyListPagingListener(FundTradeQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadPrevious() {
		AppLog.debug("11111", "TOP");
		if (activity.applyPage.getItemStartPosition() > 1) {
			activity.lastPosition = 1;
			activity.applyPage.setRequestPosition(activity.applyPage.getItemStartPosition() - 1);
			activity.loadApplyData();
		}
	}

	@Override
	public void onLoadNext() {
		AppLog.debug("11111", "BOTTOM");
		// Rows reached so far are the pages before the window times 20 plus the items held. For
		// example, start page 3 with 40 items gives 40 + 40 = 80, so more is requested only while
		// 80 is below the total.
		if ((activity.applyPage.getItemStartPosition() - 1) * 20 + activity.applyItems.size() < activity.applyPage
				.getTotalCount()) {
			activity.lastPosition = 2;
			AppLog.debug(
					"itemstart",
					activity.applyPage.getItemStartPosition() + "--" + activity.applyItems.size() + "---"
							+ ((activity.applyPage.getItemStartPosition() - 1) * 20 + activity.applyItems.size()));
			// Twenty or fewer items means the window holds one page, so the next page is start +
			// 1; a two-page window of 40 items needs start + 2.
			if (activity.applyItems.size() <= 20) {
				activity.applyPage.setRequestPosition(activity.applyPage.getItemStartPosition() + 1);
			} else {
				activity.applyPage.setRequestPosition(activity.applyPage.getItemStartPosition() + 2);
			}
			if (!activity.applyPage.isEnd()) {
				activity.loadApplyData();
			}
		}
	}
}
