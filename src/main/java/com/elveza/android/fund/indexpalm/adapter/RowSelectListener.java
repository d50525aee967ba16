/*
 * Callback receiving the position of the row the user tapped.
 */
package com.elveza.android.fund.indexpalm.adapter;

public interface RowSelectListener {

	public void onRowSelect(int position);
}
