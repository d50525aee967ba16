/*
 * Holds a handler that ChunkDownloader notifies on failure when no UpdateManager is attached, and
 * a base path string.
 */
package com.elveza.android.fund.callbacks;

import android.os.Handler;

public class GubaPaths {
	protected Handler handler;
	private static String cachedValue = "";
	public static String basePath = "/fundapp_guba/";
}
