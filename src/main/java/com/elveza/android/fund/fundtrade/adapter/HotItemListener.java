/*
 * Receives the position of a tapped hot-fund row.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface HotItemListener {
	public void onItemClick(int position);
}
