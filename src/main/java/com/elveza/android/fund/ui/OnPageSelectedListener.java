package com.elveza.android.fund.ui;

/**
 * <p>
 * Discription: Tab布局 选择更改监听
 * </p>
 */
public interface OnPageSelectedListener {
	/**
	 * 当选择更改时发生
	 * @param index 当前选择为第几项
	 */

	void onIndexChanged(int index);

}
