/*
 * Forwards a click on a bottom row to the adapter's item listener with the position captured at
 * bind time; that listener must already be set.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class TradeBottomClickListener implements View.OnClickListener {

	final TradeBottomAdapter adapter;
	final int position;

	TradeBottomClickListener(TradeBottomAdapter a, int p) {
		this.position = p;
		this.adapter = a;
	}

	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onItemClick(position);
	}

}
