/*
 * Positive-button handler for the feedback prompt that SearchSubmitRunnable shows. It marks the
 * search activity for go-back, then opens the feedback screen.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.DialogInterface;
import android.content.Intent;

class FeedbackDialogListener implements DialogInterface.OnClickListener
{
	FeedbackDialogListener(SearchSubmitRunnable runnable)
	{
		parent = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// setGoBack runs before the new activity starts.
		parent.activity.setGoBack();
		Intent intent = new Intent();
		// The target is named only by its class name string, so a wrong name fails at
		// startActivity, not at compile time.
		intent.setClassName(parent.activity, "com.elveza.android.fund.fundmore.activity.FundFeekbackTestActivity");
		parent.activity.startActivity(intent);
	}

	final SearchSubmitRunnable parent;
}
