package com.elveza.android.fund.centralis.adapter;

/**
 * Notified with a pair id and the cell position when a pair is chosen.
 */
public interface PairChangeListener {
	void onPairSelected(int pairId, int position);
}
