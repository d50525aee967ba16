/*
 * On any broadcast it checks connectivity and, only when no network is connected, asks the shared
 * NotificationHelper to show a disconnection message once; the intent itself is not read.
 */
package com.elveza.android.fund.centralis.netreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elveza.android.fund.util.serverchoose.NetWorkManager;
import com.elveza.android.fund.util.sync.notify.NotificationHelper;

public class NetworkDisconnectReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!NetWorkManager.isNetworkConnected(context)) {
			showOfflineToast(context);
		}
	}

	private void showOfflineToast(Context context) {
		NotificationHelper notificationHelper = NotificationHelper.getInstance(context);
		// When no helper instance is returned, nothing is shown.
		if (notificationHelper != null)
			notificationHelper.showOnce("您的网络似乎已断开连接");
	}

}
