/*
 * Negative-button handler for the unbind dialog. onClick does nothing, so the click only lets the
 * dialog close on its own.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final WeiboUnbindDialog	dialog;

	CancelDialogListener(WeiboUnbindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
