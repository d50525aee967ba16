/*
 * Callback that receives the newly selected menu position.
 */
package com.elveza.android.fund.ui;

public interface MenuSelectListener {
	void onMenuSelected(int newPosition);
}
