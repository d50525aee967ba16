/*
 * Handles the positive button of the no-SD-card and low-space alerts by cancelling the dialog.
 */
package com.elveza.android.fund.callbacks;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final UpdateManager owner;

	CancelDialogListener(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
