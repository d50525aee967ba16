/*
 * Reports a successful send: it closes the progress dialog, then shows a dialog whose 确定 button
 * leaves the feedback screen. It touches the UI, so it must run on the main thread.
 */
package com.elveza.android.fund.fundmore.activity;

import com.elveza.android.fund.util.DialogManager;

class FeedbackSuccessRunnable implements Runnable {

	final FundFeedBackActivity	activity;

	FeedbackSuccessRunnable(FundFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.closeProgressDialog();
		DialogManager dialogManager = new DialogManager(activity);
		dialogManager.showTwoButtonDialog(null, "发送成功", "确定", null, new FeedbackSuccessDialogListener(
				this), null).show();
	}

}
