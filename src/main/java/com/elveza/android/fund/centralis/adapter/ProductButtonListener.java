package com.elveza.android.fund.centralis.adapter;

/**
 * Notified with the item id and the row position when a row's button is clicked.
 */
public interface ProductButtonListener {
	void onButtonClick(int itemId, int position);
}
