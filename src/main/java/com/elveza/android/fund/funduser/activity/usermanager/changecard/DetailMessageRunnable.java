/*
 * Wraps the result-detail activity and one message, so that showing the message through the
 * activity's dialog helper can be run as a Runnable.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

class DetailMessageRunnable implements Runnable {

	final FundChangeCardResultDetailActivity activity;
	final String message;

	DetailMessageRunnable(FundChangeCardResultDetailActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.dialogUtil.showMessage(message);
	}

}
