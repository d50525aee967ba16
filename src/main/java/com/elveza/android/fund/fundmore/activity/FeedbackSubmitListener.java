/*
 * Submit button handler. It logs the click, shows the progress dialog and then starts the feedback
 * submission. It also uploads log code 13006, but only when Wi-Fi is connected.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class FeedbackSubmitListener implements View.OnClickListener {

	final FundFeedBackActivity	activity;

	FeedbackSubmitListener(FundFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ClickEventLogger.logEventOld(activity, "feedback.nav.refresh");
		activity.showProgressDialogImmeiately("发送中,请稍候", true);
		activity.submitFeedback();
		if (activity.isWifiConnected()) {
			activity.uploadLog((short) 13006);
		}
	}

}
