/*
 * Drives paging of the confirm list the same way as the apply list. It sets lastPosition and the
 * requested page on confirmPage before calling loadConfirmData, which TradeQueryHandler then
 * reads.
 */
package com.elveza.android.fund.busi.query;

import com.elveza.android.fund.ui.LoadMoreListener;

class ConfirmListPagingListener implements LoadMoreListener {

	final FundTradeQueryActivity activity;

	ConfirmListPagingListener(FundTradeQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadPrevious() {
		if (activity.confirmPage.getItemStartPosition() > 1) {
			activity.lastPosition = 1;
			activity.confirmPage.setRequestPosition(activity.confirmPage.getItemStartPosition() - 1);
			activity.loadConfirmData();
		}
	}

	@Override
	public void onLoadNext() {
		// Rows reached are (start page − 1) × 20 plus items held. Start 2 with 20 items gives 40,
		// so loading continues only while the total exceeds 40.
		if ((activity.confirmPage.getItemStartPosition() - 1) * 20 + activity.confirmItems.size() < activity.confirmPage
				.getTotalCount()) {
			activity.lastPosition = 2;
			// A one-page window of 20 or fewer items asks for start + 1; a two-page window asks
			// for start + 2.
			if (activity.confirmItems.size() <= 20) {
				activity.confirmPage.setRequestPosition(activity.confirmPage.getItemStartPosition() + 1);
			} else {
				activity.confirmPage.setRequestPosition(activity.confirmPage.getItemStartPosition() + 2);
			}
			activity.loadConfirmData();
		}
	}
}
