/*
 * Callbacks for an item index being chosen and for the panel closing.
 */
package com.elveza.android.fund.fundmarket.ui;

public interface CheckResultListener {
	public void onItemChecked(int which);

	public void onDismiss();
}
