package com.elveza.android.fund.fundthrow.activity;
import android.view.View;

class FundThrowCancelHideProgressTask implements Runnable {
	final FundThrowCancelActivity activity;

	FundThrowCancelHideProgressTask(FundThrowCancelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.retryLayout.setVisibility(View.GONE);
	}
}
