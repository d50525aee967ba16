/*
 * Receives the grid position chosen in TimeSelectPopup.
 */
package com.elveza.android.fund.fundmarket.ui;

public interface OnTimeSelectListener {
	public void onTimeSelected(int index);
}
