/*
 * Callback for a row's buy button: the row position, whether the action is allowed, and the fund
 * state name as the reason.
 */
package com.elveza.android.fund.indexpalm.adapter;

public interface BuyActionListener {
	void onBuyAction(int position,boolean isBuy,String reason);
}
