package com.util.base64;

import android.util.Base64;

/**
 * Base64 text of bytes, with the flags of android.util.Base64 (0 for the default form).
 */
public class Base64StringEncoder {
	public static String encode(byte[] input, int flags) {
		return Base64.encodeToString(input, flags);
	}
}
