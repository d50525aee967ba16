package com.elveza.android.encrypt;

import com.elveza.android.fund.util.Md5Digest;

/**
 * The hash the app sends in place of a password, and builds the device token from: the MD5 of
 * the text as hex, as Md5Digest computes it for the other trade passwords.
 */
public class StringHasher {
	public static String hash(String text) {
		return Md5Digest.md5Hex(text);
	}
}
