/*
 * Runs on the main thread when external storage is not mounted, and shows the alert asking for an
 * SD card.
 */
package com.elveza.android.fund.callbacks;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class NoSdCardHandler extends Handler {
	final UpdateManager owner;

	NoSdCardHandler(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		AlertDialog noSdDialog = owner.createNoSdDialog();
		noSdDialog.show();
		super.handleMessage(msg);
	}
}
