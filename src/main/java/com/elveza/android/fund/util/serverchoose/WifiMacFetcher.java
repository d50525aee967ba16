/*
 * Polls up to ten times, 500 ms apart, so it waits about five seconds at most.
 * NetWorkManager.macAddress is overwritten on each attempt, so it stays null when no address
 * appears.
 */
package com.elveza.android.fund.util.serverchoose;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.elveza.android.fund.util.DeviceUtils;

/**
 * 临时启动wifi以获取mac地址并储存下来，之后关闭wifi
 * 
 */
final class WifiMacFetcher extends Thread {
	final WifiManager wm;
	final Context context;

	WifiMacFetcher(WifiManager wm, Context context) {
		super();
		this.wm = wm;
		this.context = context;
	}

	@Override
	public void run() {
		wm.setWifiEnabled(true);
		for (int i = 0; i < 10; i++) {
			NetWorkManager.macAddress = wm.getConnectionInfo().getMacAddress();
			if (NetWorkManager.macAddress == null) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				DeviceUtils.saveMacAddress(context ,NetWorkManager.macAddress);
				break;
			}

		}
		// Wi-Fi is turned off whether or not an address was found.
		wm.setWifiEnabled(false);
	}
}
