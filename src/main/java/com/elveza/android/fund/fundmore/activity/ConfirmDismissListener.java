package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

/**
 * Positive-button handler that only closes the dialog held by the owning activity.
 */
class ConfirmDismissListener implements DialogInterface.OnClickListener {

	final FundAboutDemoClickListener	activity;

	ConfirmDismissListener(FundAboutDemoClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Reaches the activity through the click listener that created this dialog.
		activity.activity.dialogUtil.dismissDialog();
	}

}
