package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

/**
 * Pull-to-refresh on the expire list requests a new cToken instead of reloading directly.
 */
class ExpireProductsRefreshListener implements SwipeRefreshCallback {
	final FundExpireProductsActivity activity;

	ExpireProductsRefreshListener(FundExpireProductsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requestNewCToken();
	}
}
