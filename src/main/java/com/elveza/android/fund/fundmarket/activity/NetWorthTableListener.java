/*
 * Position-change listener for the net-worth table that holds a reference to its activity.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.table.PositionChangeListener;

class NetWorthTableListener implements PositionChangeListener {
	final FundMarketNetWorthActivity activity;
	private int selectedPosition = 0;

	NetWorthTableListener(FundMarketNetWorthActivity fundMarketNetWorthActivity) {
		activity = fundMarketNetWorthActivity;
	}

	@Override
	public void onPositionChanged(int i, int j) {
	}

}
