/*
 * Returns the 16-byte MD5 digest of the text's UTF-8 bytes, or null when hashing throws, including
 * for null text.
 */
package com.valbedor.authplugin.other;

import java.security.MessageDigest;

public class Md5Utils {
	public static byte[] md5(String text) {
		byte[] result = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(text.getBytes("utf-8"));
			result = md.digest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
