package com.elveza.android.fund.util;

import android.content.Context;

import com.elveza.android.util.AppContextHolder;

/**
 * The application context for code that has none at hand. The Application class sets it in
 * onCreate, before any screen runs.
 */
public class AppContext {
	private static Context context;

	public static void setContext(Context appContext) {
		context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
		AppContextHolder.setContext(context);
	}

	public static Context getContext() {
		return context;
	}

	public static Context getInstance() {
		return context;
	}

	public static Context get() {
		return context;
	}
}
