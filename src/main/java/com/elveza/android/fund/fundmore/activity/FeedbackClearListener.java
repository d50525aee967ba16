/*
 * Dialog handler that leaves the feedback screen after clearing the activity's error codes and
 * resetting its dialogShown flag. The state is reset before GoBackStack pops the screen.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class FeedbackClearListener implements DialogInterface.OnClickListener {

	final FundFeedBackActivity	activity;

	FeedbackClearListener(FundFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.errCodes.clear();
		activity.dialogShown = false;
		GoBackStack.goBack(activity);
	}

}
