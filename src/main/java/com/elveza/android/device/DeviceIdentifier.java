package com.elveza.android.device;

import android.content.Context;

/**
 * DeviceIdUtils' device id under the name the open-account web page uses.
 */
public class DeviceIdentifier {
	public static String getDeviceId(Context context) {
		return DeviceIdUtils.getDeviceId(context);
	}
}
