/*
 * Pull-to-refresh on the trade main fragment asks the fragment to refresh, passing true on each
 * swipe.
 */
package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

class TradeMainSwipeRefreshListener implements SwipeRefreshCallback {

	final FundTradeMainFragment fragment;

	TradeMainSwipeRefreshListener(FundTradeMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		 fragment.refresh(true);
	}
}
