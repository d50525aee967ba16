package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

/**
 * Positive-button handler that only closes the owning activity's dialog.
 */
class ConfirmCloseListener implements DialogInterface.OnClickListener {

	final FundAboutDemoClickListener	activity;

	ConfirmCloseListener(FundAboutDemoClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.activity.dialogUtil.dismissDialog();
	}
}
