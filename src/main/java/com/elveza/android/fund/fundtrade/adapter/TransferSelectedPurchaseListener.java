/*
 * Receives the row position whose enabled transfer purchase button was tapped.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface TransferSelectedPurchaseListener {
	public void onTransferSelectedPurchase(int position);
}
