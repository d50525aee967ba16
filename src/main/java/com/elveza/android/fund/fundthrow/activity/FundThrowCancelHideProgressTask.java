package com.elveza.android.fund.fundthrow.activity;

class FundThrowCancelHideProgressTask implements Runnable {
	final FundThrowCancelActivity activity;

	FundThrowCancelHideProgressTask(FundThrowCancelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.retryLayout.setVisibility(8);
	}
}
