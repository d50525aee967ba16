/*
 * Receives the page index passed on by Tab2PageChangeListener.onPageSelected.
 */
package com.elveza.android.fund.ui;

/**
 * 页面选中时的回调
 */
public interface Tab2PageSelectedListener {
	public void selectPage(int position);
}
