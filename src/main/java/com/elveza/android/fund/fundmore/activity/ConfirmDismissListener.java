/*
 * Dialog button handler that closes the current dialog through the dialog helper of the activity,
 * which it reaches through its parent click listener.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {

	final FundAboutDemoClickListener	parent;

	ConfirmDismissListener(FundAboutDemoClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.dialogUtil.dismissDialog();
	}

}
