package com.elveza.android.fund.util;

/**
 * Which characters a real name may hold: Chinese characters (rare ones included) and the middle
 * dot between the parts of a name.
 */
public class CharFilterUtil {
	public static boolean isAllowedChar(char c) {
		return c == '\u00b7' || c == '\u2022' || Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
	}
}
