package com.elveza.android.fund.util;

import android.content.Context;

import com.elveza.android.device.DeviceIdInfo;
import com.elveza.android.device.DeviceIdUtils;

/**
 * The device id of device.DeviceIdUtils under the name the request and settings code uses.
 */
public class DeviceIdUtil {

	public static String getDeviceId(Context context) {
		return DeviceIdUtils.getDeviceId(context);
	}

	/** The device id kept on external storage for this install's id, or "" when there is none. */
	public static String readIdFromSdcard(Context context) {
		return DeviceIdUtils.readIdFromSdcard(DeviceIdInfo.load(context).storedId);
	}
}
