package com.elveza.android.fund.centralis.adapter;

/**
 * Notified with the item id and the row position when a row is tapped.
 */
public interface ProductRowListener {
	void onRowClick(int itemId, int position);
}
