/*
 * Retry callbacks that the list and assets retry listeners call after showing loading text.
 */
package com.elveza.android.fund.indexpalm.ui;

public interface RefreshListener {
	public void onListRetry();
	public void onAssetsRetry();
}
