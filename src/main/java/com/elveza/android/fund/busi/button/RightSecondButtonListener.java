/*
 * Single-method callback contract, taking and returning nothing, for a second right-button click.
 */
package com.elveza.android.fund.busi.button;

public interface RightSecondButtonListener {
	void onRightSecondButtonClick();

}
