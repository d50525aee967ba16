package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;

/**
 * Pull-to-refresh on the expire list requests the expiring products again.
 */
class ExpireProductsRefreshListener implements SwipeRefreshCallback {
	final FundExpireProductsActivity activity;

	ExpireProductsRefreshListener(FundExpireProductsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requestExpireProducts();
	}
}
