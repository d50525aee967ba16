package com.elveza.android.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	public static String md5Hex(String strTemp) {
		String strReturn = "";
		try {
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp.getBytes());
			byte[] md = mdTemp.digest();
			StringBuffer strTmp = new StringBuffer("");
			for (int i = 0; i < md.length; i++) {
				int byte0 = md[i];
				if (byte0 < 0)
					byte0 += 256;
				if (byte0 < 16) {
					strTmp.append("0");
				}
				strTmp.append(Integer.toHexString(byte0));

			}
			strReturn = strTmp.toString().toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			System.out.println(e);
		}
		return strReturn;
	}

}
