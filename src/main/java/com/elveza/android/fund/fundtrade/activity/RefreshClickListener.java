/*
 * Retry handler for the expire-products loading board: restarts the loading indicator, then
 * resends only the product request.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final FundExpireProductsActivity activity;

	RefreshClickListener(FundExpireProductsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingView.startLoading();
		activity.requestExpireProducts();

	}
}
