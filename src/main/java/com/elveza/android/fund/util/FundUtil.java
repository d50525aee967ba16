package com.elveza.android.fund.util;

import android.content.Context;

/**
 * AppUtils' version name and double-tap guard under the name the investment plan screens use.
 */
public class FundUtil {
	public static String getVersionName(Context context) {
		return AppUtils.getVersionName(context);
	}

	public static boolean isRapidClick() {
		return AppUtils.isRapidClick();
	}
}
