/*
 * On screen on and off broadcasts it stores the current network availability in a static flag; on
 * screen off it also saves the moment and clears isCurrent in shared preferences.
 */
package com.elveza.android.fund.centralis.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.serverchoose.NetWorkManager;

public class ScreenStateReceiver extends BroadcastReceiver {

	/**
	 * Static and process-wide: readers see the value from the latest screen broadcast, or false
	 * before any.
	 */
	public static boolean screenOn = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			screenOn = NetWorkManager.isNetworkAvailable();
			// 记录灭屏时间
			PrefsHelper.getPreferences(context).edit().putBoolean("isCurrent", false).putLong("use_time_trade", System.currentTimeMillis()).commit();
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			screenOn = NetWorkManager.isNetworkAvailable();
		}
	}
}
