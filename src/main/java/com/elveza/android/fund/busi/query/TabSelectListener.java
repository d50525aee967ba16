/*
 * Switches the query screen between its apply (0), confirm (1) and dividend (2) tabs. Any other
 * position only resets state and hides the tip.
 */
package com.elveza.android.fund.busi.query;

import com.elveza.android.fund.ui.MenuSelectListener;

class TabSelectListener implements MenuSelectListener {

	final FundTradeQueryActivity activity;

	TabSelectListener(FundTradeQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuSelected(int position) {
		// -1 marks the next load as a fresh reload, so TradeQueryHandler replaces the list instead
		// of paging it.
		activity.lastPosition = -1;
		activity.hideTip();

		switch (position) {
		case 0:
			activity.showApplyTab();
			break;
		case 1:
			activity.showConfirmTab();
			break;
		case 2:
			activity.showDividendTab();
			break;
		default:
			break;
		}
	}
}
