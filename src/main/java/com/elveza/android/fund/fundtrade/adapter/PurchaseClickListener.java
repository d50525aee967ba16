/*
 * Forwards a click on a purchase row to the adapter's item listener, passing the position fixed
 * when the row was bound.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class PurchaseClickListener implements View.OnClickListener {

	final PurchaseListAdapter adapter;
	final int position;

	PurchaseClickListener(PurchaseListAdapter a, int p) {
		this.position = p;
		this.adapter = a;
	}

	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onItemClick(position);
	}

}
