/*
 * Callbacks that report a selected list position and the selector's dismissal.
 */
package com.elveza.android.fund.fundthrow.ui;

public interface TypeSelectListener {
	void onTypeSelected(int position);
	void onDismiss();
}
