/*
 * Keeps a global app type, defaulting to TTJJ, and returns one fixed app name whatever the
 * context.
 */
package com.elveza.android.fund.util;

import android.content.Context;

public class AppTypeManager {
	public static AppType appType = AppType.TTJJ;

	public enum AppType {
		TTJJ, HQB, DQB
	}

	public static String getAppName(Context context) {
		return "eastmoneyjj";
	}
}
