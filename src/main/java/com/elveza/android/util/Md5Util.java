/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string if MD5 is
 * unavailable.
 */
package com.elveza.android.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	public static String md5Hex(String text) {
		String strReturn = "";
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// getBytes without a charset encodes with the platform default charset.
			messageDigest.update(text.getBytes());
			byte[] md = messageDigest.digest();
			StringBuffer hexBuilder = new StringBuffer("");
			for (int i = 0; i < md.length; i++) {
				int unsignedByte = md[i];
				// Adding 256 turns a signed byte such as -1 into 255. Values under 16, such as 5,
				// get a leading zero, which gives 05.
				if (unsignedByte < 0)
					unsignedByte += 256;
				if (unsignedByte < 16) {
					hexBuilder.append("0");
				}
				hexBuilder.append(Integer.toHexString(unsignedByte));

			}
			strReturn = hexBuilder.toString().toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			System.out.println(e);
		}
		return strReturn;
	}

}
