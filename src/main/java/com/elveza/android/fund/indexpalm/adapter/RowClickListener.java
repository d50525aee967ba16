/*
 * Passes a row tap's bound position to the adapter's RowSelectListener, which must be set before
 * any tap.
 */
package com.elveza.android.fund.indexpalm.adapter;

import android.view.View;

class RowClickListener implements View.OnClickListener {
	final PurchaseAdapter adapter;
	final int position;

	RowClickListener(PurchaseAdapter purchaseAdapter, int i) {
		super();
		adapter = purchaseAdapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		adapter.rowClickListener.onRowSelect(position);
	}
}
