/*
 * Dialog button handler that leaves the feedback screen through GoBackStack without changing any
 * of the activity's state.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class FeedbackExitDialogListener implements DialogInterface.OnClickListener {

	final FundFeedBackActivity	activity;

	FeedbackExitDialogListener(FundFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GoBackStack.goBack(activity);
	}

}
