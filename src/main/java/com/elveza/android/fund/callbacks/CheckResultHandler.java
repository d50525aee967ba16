/*
 * Runs on the main thread to take VersionCheckTask's result. It closes the progress dialog, then
 * either shows the update dialog or tells the listener that no update is required.
 */
package com.elveza.android.fund.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

class CheckResultHandler extends Handler {
	final UpdateManager owner;

	CheckResultHandler(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.dismissProgress();
		int reqCode = msg.arg1;
		boolean hasNew = (Boolean) msg.obj;

		if (hasNew) {
			Dialog updateDialog = owner.createUpdateDialog();
			// createUpdateDialog returns null when the current activity is finishing, and then
			// nothing is shown.
			if (updateDialog != null) {
				updateDialog.setCancelable(false);
				owner.dialogHelper.showDialog(updateDialog);
			}
		} else if (owner.forceUpdate && owner.listener != null) {
			owner.listener.onStateChanged(false);
		}
		GlobalFlags.enabled = false;
		// An arg1 of 1 also starts the zip download into the app's private directory, which is
		// tracked as message type 2.
		if (reqCode == 1) {
			owner.startFallbackDownload(
					"http://download.example/sj/android/Security.zip",
					"Security.zip");
		}
		super.handleMessage(msg);
	}
}
