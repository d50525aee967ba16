/*
 * Runnable that sets the cancel screen's retry layout to GONE, which also frees its space in the
 * layout.
 */
package com.elveza.android.fund.fundthrow.activity;
import android.view.View;

class FundThrowCancelHideRetryTask implements Runnable {
	final FundThrowCancelActivity activity;

	FundThrowCancelHideRetryTask(FundThrowCancelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.retryLayout.setVisibility(View.GONE);
	}
}
