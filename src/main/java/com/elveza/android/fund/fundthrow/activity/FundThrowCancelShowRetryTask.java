/*
 * Runnable that makes the cancel screen's retry layout visible; FundThrowCancelHideRetryTask sets
 * it back to GONE.
 */
package com.elveza.android.fund.fundthrow.activity;
import android.view.View;

class FundThrowCancelShowRetryTask implements Runnable {
	final FundThrowCancelActivity activity;

	FundThrowCancelShowRetryTask(FundThrowCancelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.retryLayout.setVisibility(View.VISIBLE);
	}
}
