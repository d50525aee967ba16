/*
 * OK-button handler for the send-success dialog. It leaves the feedback screen through
 * GoBackStack, reaching the activity through the FeedbackSuccessRunnable that created it.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

class FeedbackSuccessDialogListener implements DialogInterface.OnClickListener {

	final FeedbackSuccessRunnable	owner;

	FeedbackSuccessDialogListener(FeedbackSuccessRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		GoBackStack.goBack(owner.activity);
	}

}
