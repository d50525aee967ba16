package com.elveza.android.fund.fundthrow.activity;
import android.view.View;

class FundThrowCancelShowProgressTask implements Runnable {
	final FundThrowCancelActivity activity;

	FundThrowCancelShowProgressTask(FundThrowCancelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.retryLayout.setVisibility(View.VISIBLE);
	}
}
