/*
 * Caches the clickable container and four text views of one purchase row, stored as the row's tag
 * by PurchaseListAdapter.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class PurchaseViewHolder {

	final PurchaseListAdapter adapter;

	PurchaseViewHolder(PurchaseListAdapter a) {
		this.adapter = a;
	}

	RelativeLayout itemLayout;

	TextView nameText;
	TextView sylText;
	TextView describeText;
	TextView markText;

}
