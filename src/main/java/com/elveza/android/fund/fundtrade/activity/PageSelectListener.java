/*
 * Callback contract whose single method receives the selected position.
 */
package com.elveza.android.fund.fundtrade.activity;

public interface PageSelectListener {
	void onPageSelected(int selected);
}
