/*
 * Runs on the main thread when a download fails. It removes all notifications and shows a
 * "download failed" toast for message types 0 and 1.
 */
package com.elveza.android.fund.callbacks;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadFailHandler extends Handler {
	final UpdateManager owner;

	DownloadFailHandler(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		int type = msg.arg1;
		if (owner.notificationManager != null) {
			owner.notificationManager.cancelAll();
		}
		// Type 2 (the zip download) fails without a toast.
		if (type == 0 || type == 1) {
			Toast.makeText(UpdateManager.context, "下载失败！", Toast.LENGTH_SHORT)
					.show();
		}
		super.handleMessage(msg);
	}
}
