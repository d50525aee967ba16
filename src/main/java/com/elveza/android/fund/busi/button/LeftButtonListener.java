/*
 * Callback contract with a single no-argument method for a left-button click.
 */
package com.elveza.android.fund.busi.button;

public interface LeftButtonListener {
	void onLeftButtonClick();
}
