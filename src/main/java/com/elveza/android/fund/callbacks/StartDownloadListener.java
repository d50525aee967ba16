/*
 * Handles the dialog's update button. It sets the notification icon and the ongoing flag, starts
 * the APK download into ttjj_gphone.apk on external storage, and dismisses the dialog.
 */
package com.elveza.android.fund.callbacks;

import android.app.Notification;
import android.content.DialogInterface;

import com.elveza.android.fund.fundtrade.DrawableIds;

class StartDownloadListener implements DialogInterface.OnClickListener {
	final UpdateManager owner;

	StartDownloadListener(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.notification.icon = DrawableIds.icon;
		owner.notification.flags = Notification.FLAG_ONGOING_EVENT;
		// downloadUrl is the static value that VersionCheckTask resolved.
		owner.startSingleDownload(UpdateManager.downloadUrl, "ttjj_gphone.apk");
		dialog.dismiss();
	}
}
