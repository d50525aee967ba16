/*
 * Callback that receives the list position of a clicked purchase row.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface PurchaseItemListener {

	void onItemClick(int pos);
	
}
