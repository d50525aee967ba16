package com.elveza.android.fund.ui;

/**
 * Told when a pull on an ElasticScrollView asks for a refresh.
 */
public interface OnRefreshListener {
	void onRefresh();
}
