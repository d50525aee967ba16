package com.elveza.android.fund.ui;

/**
 * Asked by a {@link FundScrollView} after a layout whether it has scrolled to a pending edge.
 */
public interface EdgeScrollCallback {
	boolean onScrollToEdge();
}
