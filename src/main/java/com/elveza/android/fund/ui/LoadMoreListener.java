package com.elveza.android.fund.ui;

/**
 * Told when a scrolling list or table reaches its top edge, to load the previous page, or its
 * bottom edge, to load the next page.
 */
public interface LoadMoreListener {
	void onLoadPrevious();

	void onLoadNext();
}
