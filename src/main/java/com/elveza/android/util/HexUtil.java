/*
 * Converts byte arrays to and from uppercase hexadecimal text, using two characters per byte.
 */
package com.elveza.android.util;

public class HexUtil {
	static public String toHexString(byte[] bs){
		StringBuffer sb = new StringBuffer(bs.length);
		for (int i = 0 ; i < bs.length; i++){
			// The mask gives 0–255, so byte -1 becomes 255 and prints FF. Values below 16, such as
			// 5, get a leading 0 so the result keeps two digits, here 05.
			int v = bs[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2){
				sb.append(0);
			}
			sb.append(hv.toUpperCase());
		}
		return sb.toString();
	}

	static public byte[] fromHexString(String hex){
		// An odd trailing character is dropped. Only uppercase digits map, because the lookup
		// string holds no lowercase letters.
		int len = (hex.length() / 2);
		byte[] result = new byte[len];
		char[] achar = hex.toCharArray();
		for (int i = 0; i < len; i++) {
			int pos = i * 2;
			result[i] = (byte) (charToNibble(achar[pos]) << 4 | charToNibble(achar[pos + 1]));
		}
		return result;
	}
	
	private static byte charToNibble(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}


	
}
