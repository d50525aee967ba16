/*
 * Handles a tap on the bottom banner's update button. It sets the notification icon and the
 * ongoing flag, then starts the APK download, just as the dialog's update button does.
 */
package com.elveza.android.fund.callbacks;

import android.app.Notification;

import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.ui.ClickCallback;

class BottomViewUpdateListener implements ClickCallback {
	final UpdateManager owner;

	BottomViewUpdateListener(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void onConfirm() {
		owner.notification.icon = DrawableIds.icon;
		owner.notification.flags = Notification.FLAG_ONGOING_EVENT;
		owner.startSingleDownload(UpdateManager.downloadUrl, "ttjj_gphone.apk");
	}
}
