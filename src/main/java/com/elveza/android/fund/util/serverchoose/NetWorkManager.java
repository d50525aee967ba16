package com.elveza.android.fund.util.serverchoose;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.elveza.android.fund.util.DeviceUtils;

/**
 * Network state of the app: the connection type, whether a connection is up, the flag the root
 * screen keeps of it, and the Wi-Fi MAC address that the device id falls back on.
 */
public class NetWorkManager {

	/** The Wi-Fi MAC address, once read. */
	public static String macAddress;

	/** Set by the root screen and the network receivers as the connection comes and goes. */
	private static boolean networkAvailable = true;

	/**
	 * Reads the Wi-Fi MAC address and stores it. With Wi-Fi off it is switched on for a moment
	 * by WifiMacFetcher, which reads and stores the address and switches it off again.
	 */
	public static void init(Context context) {
		WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wm == null) {
			return;
		}
		if (wm.isWifiEnabled()) {
			macAddress = wm.getConnectionInfo() != null ? wm.getConnectionInfo().getMacAddress() : null;
			DeviceUtils.saveMacAddress(context, macAddress);
		} else {
			new WifiMacFetcher(wm, context).start();
		}
	}

	public static void setNetworkAvailable(boolean available) {
		networkAvailable = available;
	}

	public static boolean isNetworkAvailable() {
		return networkAvailable;
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/** Whether any network is connected or connecting. */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isAvailable() && info.isConnectedOrConnecting();
	}

	/** Whether a network is connected. */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/** "wifi", "2g", "3g", "4g", or "none" without a connection ("unknown" for other kinds). */
	public static String getNetworkType(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return "unknown";
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2g";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4g";
		default:
			return "3g";
		}
	}
}
