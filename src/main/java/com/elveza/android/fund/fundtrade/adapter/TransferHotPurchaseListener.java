/*
 * Receives the row position whose transfer purchase button was tapped.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface TransferHotPurchaseListener {
	public void onTransferPurchase(int position);
}
