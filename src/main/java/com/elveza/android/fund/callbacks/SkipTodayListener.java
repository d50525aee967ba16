/*
 * Handles the dialog's decline button. It records today's date, so isCheckDue stops the check from
 * starting again until the date changes.
 */
package com.elveza.android.fund.callbacks;

import android.content.DialogInterface;

class SkipTodayListener implements DialogInterface.OnClickListener {
	final UpdateManager owner;

	SkipTodayListener(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.saveCheckTime();
		dialog.dismiss();
	}
}
