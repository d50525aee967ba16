package com.elveza.android.fund.util;

import android.content.Context;

/**
 * The screen width in pixels (DeviceUtils.getScreenWidth).
 */
public class DisplayUtil {
	public static int getScreenWidth(Context context) {
		return DeviceUtils.getScreenWidth(context);
	}
}
