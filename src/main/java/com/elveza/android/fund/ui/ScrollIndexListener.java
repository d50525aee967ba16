package com.elveza.android.fund.ui;

/**
 * Told of the index under a scroll while it moves, and of the index where it comes to rest.
 */
public interface ScrollIndexListener {
	void onIndexChanged(int pos);

	void onIndexSettled(int pos);
}
