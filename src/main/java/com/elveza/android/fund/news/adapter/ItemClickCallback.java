/*
 * Callback for a plain click on a news row, by position.
 */
package com.elveza.android.fund.news.adapter;

public interface ItemClickCallback {

	void onItemClick(int position);
}
