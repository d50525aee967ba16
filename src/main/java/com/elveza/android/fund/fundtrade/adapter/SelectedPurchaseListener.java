/*
 * Receives the row position whose enabled purchase button was tapped.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface SelectedPurchaseListener {
	public void onSelectedPurchase(int position);
}
