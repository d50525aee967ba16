/*
 * Holds the option text, tip text and selected icon of one option row, found once by id when the
 * row is inflated so that getView can reuse them.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;

class OptionViewHolder {

	TextView optionText;
	TextView tipText;
	ImageView selectedIcon;
	final FundProductListFragment owner;

	public OptionViewHolder(FundProductListFragment owner, View layout) {
		this.owner =owner;
		optionText = (TextView) layout.findViewById(FundTradeIds.tvOption);
		tipText = (TextView) layout.findViewById(FundTradeIds.tvOptionTip);
		selectedIcon = (ImageView) layout.findViewById(FundTradeIds.ivSelected);
	}
}
