/*
 * On each click, clears the web helper's pending-callback flag, reloads the activity's web view
 * and then starts the refresh view's loading animation.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class FundThrowAdRetryListener implements View.OnClickListener {
	final FundThrowAdActivity activity;

	FundThrowAdRetryListener(FundThrowAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.webHelper.setPendingCallback(false);
		this.activity.webView.reload();
		this.activity.refreshView.startLoading();
	}
}
