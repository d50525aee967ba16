/*
 * Null-safe emptiness and blankness checks on strings.
 */
package com.elveza.android.util;

/**
 * 字符串工具类
 */
public class StringUtil {
	
	public static boolean isBlank(String s) {
		// Trimming first makes whitespace-only text such as "  " count as blank, while isEmpty
		// treats only null and "" as empty.
		return isEmpty(s != null ? s.trim() : s);
	}
	
	public static boolean isEmpty(String s) {
		return s == null || "".equals(s);
	}
	
	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}
}
