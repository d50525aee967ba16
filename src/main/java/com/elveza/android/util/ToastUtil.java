/*
 * Shows a long toast using the Context stored in AppContextHolder, which must be set before the
 * first call.
 */
package com.elveza.android.util;

import android.widget.Toast;

/**
 * Utility Class of toast
 */
public class ToastUtil {
	public static void showLong(String message) {
		Toast.makeText(AppContextHolder.context, message, Toast.LENGTH_LONG)
				.show();
	}
}
