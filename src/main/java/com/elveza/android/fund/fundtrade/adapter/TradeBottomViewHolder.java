/*
 * Caches the clickable container and the name, value and tip views of one TradeBottomAdapter row.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class TradeBottomViewHolder {

	final TradeBottomAdapter adapter;

	TradeBottomViewHolder(TradeBottomAdapter a) {
		this.adapter = a;
	}

	RelativeLayout itemLayout;

	TextView nameText;
	TextView valueText;
	TextView tipText;

}
