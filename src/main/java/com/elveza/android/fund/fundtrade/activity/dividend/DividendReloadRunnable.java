/*
 * Runnable that ends the top refresh state of the activity's list view when run.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

class DividendReloadRunnable implements Runnable {

	final FundDividendMainActivity activity;
	
	DividendReloadRunnable(FundDividendMainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.listView.finishTopRefresh();
	}

}
