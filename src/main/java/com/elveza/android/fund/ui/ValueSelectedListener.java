package com.elveza.android.fund.ui;

/**
 * 数字输入结束
 */
public interface ValueSelectedListener {

	/**
	 * 数字选择完成时执行
	 */
	void onValueSelected(int value);

}
