/*
 * Receives the row position whose purchase button was tapped.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface HotPurchaseListener {
	public void onPurchase(int position);
}
