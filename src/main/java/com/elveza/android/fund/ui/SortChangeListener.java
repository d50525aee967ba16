/*
 * Callback that receives the tapped sort column's index and a sort flag.
 */
package com.elveza.android.fund.ui;

public interface SortChangeListener {
	public void onSortChanged(int sortIndex, int sortType);
}
