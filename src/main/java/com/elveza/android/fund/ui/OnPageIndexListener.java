/*
 * Callback for the page index reached by swiping; FundCategoryPageListener calls it on each page
 * selection.
 */
package com.elveza.android.fund.ui;

public interface OnPageIndexListener {

	/** 返回滑动到的page index */
	public void onPageIndex(int pageIndex);
}
