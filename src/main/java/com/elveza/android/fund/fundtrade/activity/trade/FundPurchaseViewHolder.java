/*
 * Caches the three text views of one purchase list row. They are looked up once when the row
 * layout is inflated, so the adapter can refill a reused row without searching the layout again.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;

/** ViewHolder for fund purchase list item (name, code, type). */
class FundPurchaseViewHolder {
	final FundPurchaseAdapter adapter;
	TextView fundNameView, fundCodeView, fundTypeView;

	public FundPurchaseViewHolder(final FundPurchaseAdapter adapter, View layout) {
		this.adapter = adapter;
		this.fundNameView = (TextView) layout.findViewById(FundTradeIds.textview_fundName);
		this.fundCodeView = (TextView) layout.findViewById(FundTradeIds.textview_fundCode);
		this.fundTypeView = (TextView) layout.findViewById(FundTradeIds.textview_fundType);
	}
}
