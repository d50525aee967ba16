/*
 * Drives paging of the dividend list. Each callback sets lastPosition and the requested page on
 * dividendPage, then calls loadDividendData, whose result TradeQueryHandler merges according to
 * that direction.
 */
package com.elveza.android.fund.busi.query;

import com.elveza.android.fund.ui.LoadMoreListener;

class DividendListPagingListener implements LoadMoreListener {

	final FundTradeQueryActivity activity;

	DividendListPagingListener(FundTradeQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadPrevious() {
		if (activity.dividendPage.getItemStartPosition() > 1) {
			activity.lastPosition = 1;
			activity.dividendPage.setRequestPosition(activity.dividendPage.getItemStartPosition() - 1);
			activity.loadDividendData();
		}
	}

	@Override
	public void onLoadNext() {
		// Rows reached are (start page − 1) × 20 plus items held. Start 1 with 15 items gives 15,
		// so the next page is asked for only if the total is above 15.
		if ((activity.dividendPage.getItemStartPosition() - 1) * 20 + activity.dividendItems.size() < activity.dividendPage
				.getTotalCount()) {
			activity.lastPosition = 2;
			// One page held (20 or fewer items) means the next page is start + 1; two pages held
			// means start + 2.
			if (activity.dividendItems.size() <= 20) {
				activity.dividendPage.setRequestPosition(activity.dividendPage.getItemStartPosition() + 1);
			} else {
				activity.dividendPage.setRequestPosition(activity.dividendPage.getItemStartPosition() + 2);
			}
			activity.loadDividendData();
		}
	}
}
