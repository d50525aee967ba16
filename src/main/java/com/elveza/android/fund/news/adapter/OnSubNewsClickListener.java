/*
 * Receives the adapter position of a row clicked in SubNewsAdapter.
 */
package com.elveza.android.fund.news.adapter;

public interface OnSubNewsClickListener {

	public void onSubNewsClick(int position);
}
