package com.elveza.android.fund.ui;

/**
 * Callback for a click on a child button of a clickable NavigationBar; index is the clicked
 * button.
 */
public interface NavigateClickListener {
	/**
	 * 当NavigationBar可点击并且被点击时，触发回调
	 * 
	 * @param index
	 *            被点击的子按钮
	 */
	public void onIndexChanged(int index);
}
