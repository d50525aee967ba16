package com.elveza.android.fund.ui;

/**
 * One callback with no arguments and no result.
 */
public interface OnRefreshListener {
	void onAction();
}
