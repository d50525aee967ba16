/*
 * Receives the position of a tapped transfer hot-fund row.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface TransferHotItemListener {
	public void onTransferItemClick(int position);
}
