/*
 * Runnable that writes the given text into the modify screen's confirm-day view and the bean's
 * work day into its apply-day view. It needs dividendBean to be set.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

class WorkDayUpdateRunnable implements Runnable {

	final FundDividendModifyActivity activity;
	final String text;
	WorkDayUpdateRunnable(FundDividendModifyActivity activity,String text) {
		this.activity = activity;
		this.text = text;
	}
	
	@Override	
	public void run() {
		activity.confirmDayView.setText(text);
		activity.applyWorkdayView.setText(activity.dividendBean.getWorkDay());
	}

}
