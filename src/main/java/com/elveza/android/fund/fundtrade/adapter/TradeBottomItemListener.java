/*
 * Callback that receives the list position of a clicked bottom row.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface TradeBottomItemListener {

	void onItemClick(int pos);
	
}
