/*
 * Checks user input against fixed rules: fund codes that start with T, passwords, and text made
 * only of common Chinese characters.
 */
package com.elveza.android.fund.util;

import java.util.regex.Pattern;

public class InputValidator
{

	/**
	 * T类型基金代码Pattern
	 */
	private static final Pattern PATTERN_T_CODE = java.util.regex.Pattern.compile("^T[a-zA-Z]{4}[0-9]*$");
	
	/**
	 * 8 to 20 characters drawn from digits, ASCII letters and the listed symbols; a space or any
	 * other character fails the whole match.
	 */
	private static final Pattern PATTERN_PASSWORD = java.util.regex.Pattern.compile("^[0-9a-zA-Z\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\<\\>\\?\\,\\.\\/\\{\\}\\|\\~\\[\\]\\-]{8,20}$");
	
	/**
	 * 检测是否为T类型基金代码
	 * 
	 * @param fundCode
	 * @return 是返回ture；否返回false
	 */
	public static final boolean isTCode(String fundCode)
	{
		if (TextFormatUtil.isEmptyValue(fundCode))
		{
			return false;
		}
		// TABCD and TABCD123 match; TABC1 fails, because exactly four letters must follow T.
		return PATTERN_T_CODE.matcher(fundCode)
		                     .matches();
	}
	
	/**
	 * 8-20位数字英文字母,可以包含半角字符（!@#$%^&*()_+=<>?,./{}|~[]-）,不能包含空格。
	 * 
	 * @param password
	 * @return
	 */
	public static final boolean isValidPassword(String password) {
		if (password == null || password.length() == 0) {
			return false;
		}
		
		return PATTERN_PASSWORD.matcher(password)
		.matches();
	}
	
	/**
	 * 检测是否为中文
	 * 
	 * @param value
	 * @return 是返回ture；否返回false
	 */
	public static final boolean isChineseOnly(String value){		
		boolean result = false;
		if (value == null ||value.length() == 0) return result;
		
		char[] chars = value.toCharArray();
		for (int index = 0; index< chars.length;index ++){
			// Each char must lie in U+4E00..U+9FA5. Digits, letters, punctuation and surrogate
			// halves fall outside that range and return false.
			if (chars[index]< 0x4E00 || chars[index] > 0x9FA5) return result;
		}	
		
		return true;
	}
}
