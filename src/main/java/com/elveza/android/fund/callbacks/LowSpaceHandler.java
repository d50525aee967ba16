/*
 * Runs on the main thread when the free external storage is smaller than the update package, and
 * shows the low-space alert built by UpdateManager.
 */
package com.elveza.android.fund.callbacks;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class LowSpaceHandler extends Handler {
	final UpdateManager owner;

	LowSpaceHandler(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		AlertDialog lowSpaceDialog = owner.createLowSpaceDialog();
		lowSpaceDialog.show();
		super.handleMessage(msg);
	}
}
