package com.elveza.android.fund.centralis.adapter;

/**
 * Notified with two ints when a pair's state changes.
 */
public interface PairSizeListener {
	void onPairChanged(int position, int status);
}
