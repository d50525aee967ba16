package com.elveza.android.fund.ui;

/**
 * 值格式化
 */
public interface ValueFormatter {

	/**
	 * 将picker中的值格式化成字符串
	 */
	String formatValue(int value);

}
