/*
 * Keeps one Context in a static field that ToastUtil reads, so setContext must run before any
 * toast is shown.
 */
package com.elveza.android.util;

import android.content.Context;

public class AppContextHolder {

	static Context context;

	public static void setContext(Context appContext) {
		context = appContext;
	}
}
