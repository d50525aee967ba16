package com.codec.base64;

import android.util.Base64;

/**
 * Base64 bytes of bytes, with the flags of android.util.Base64 (2 is NO_WRAP).
 */
public class Base64Encoder {
	public static byte[] encode(byte[] input, int flags) {
		return Base64.encode(input, flags);
	}
}
