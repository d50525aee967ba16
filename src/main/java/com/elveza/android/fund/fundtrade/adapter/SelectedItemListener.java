/*
 * Receives the position of a tapped fund-selection row.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface SelectedItemListener {
	public void onSelectedItemClick(int position);
}
