/*
 * Callback contract with one no-argument method for reacting to a dismissal.
 */
package com.elveza.android.fund.busi.button;

public interface DismissListener {
	void onDismiss();

}
