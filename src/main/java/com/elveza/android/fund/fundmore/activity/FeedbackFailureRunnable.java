/*
 * Reports a failed feedback send by closing the progress dialog and showing a long "send failed"
 * toast. It touches the UI, so it must run on the main thread.
 */
package com.elveza.android.fund.fundmore.activity;

import android.widget.Toast;

class FeedbackFailureRunnable implements Runnable {

	final FundFeedBackActivity	activity;

	FeedbackFailureRunnable(FundFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.closeProgressDialog();
		Toast.makeText(activity, "发送失败", Toast.LENGTH_LONG).show();
	}

}
