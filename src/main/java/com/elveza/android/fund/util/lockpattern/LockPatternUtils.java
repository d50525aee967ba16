package com.elveza.android.fund.util.lockpattern;

import java.util.List;

/**
 * Turns a gesture into the text that is stored (encrypted) as the user's gesture password: the
 * dot numbers 0 to 8 in the order they were drawn, for example "0124" for an L-shape. An empty
 * or missing gesture gives "", which the account code reads as "no gesture set".
 */
public class LockPatternUtils {

	public static String patternToString(List<Cell> pattern) {
		if (pattern == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(pattern.size());
		for (Cell cell : pattern) {
			sb.append((char) ('0' + cell.getIndex()));
		}
		return sb.toString();
	}
}
