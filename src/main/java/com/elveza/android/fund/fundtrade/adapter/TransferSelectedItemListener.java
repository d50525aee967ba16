/*
 * Receives the position of a tapped transfer selection row.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface TransferSelectedItemListener {
	public void onTransferSelectedItemClick(int position);
}
