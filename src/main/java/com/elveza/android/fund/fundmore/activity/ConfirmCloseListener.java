package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

/**
 * Positive-button handler that only closes the owning activity's dialog.
 */
class ConfirmCloseListener implements DialogInterface.OnClickListener {

	final FundAboutDemoClickListener	parent;

	ConfirmCloseListener(FundAboutDemoClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.dialogUtil.dismissDialog();
	}
}
