/*
 * Called by the home view's withdraw button and search info text.
 */
package com.elveza.android.fund.indexpalm.ui;

public interface WithdrawClickListener {

	public void onWithdrawClick();
}
