/*
 * Runnable wrapping the activity's createProgressDialog call so it can be posted or scheduled.
 */
package com.elveza.android.fund.cashpalm;

class RefreshRunnable implements Runnable{
    final FundCashTreasureActivity activity;

    RefreshRunnable(FundCashTreasureActivity activity) {
        this.activity = activity;
    }
	public void run() {
		activity.createProgressDialog("");
	}
}
