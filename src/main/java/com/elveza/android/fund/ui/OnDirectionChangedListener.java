package com.elveza.android.fund.ui;

/**
 * Told by a {@link FundWebView} which way the user scrolls, and when the scrolling stops.
 */
public interface OnDirectionChangedListener {
	void onScrollUp();

	void onScrollDown();

	void onScrollStop();
}
