/*
 * Single-method callback contract, taking and returning nothing, for a special left-button click.
 */
package com.elveza.android.fund.busi.button;

public interface LeftSpecialButtonListener {
	void onLeftSpecialButtonClick();

}
