/*
 * Holds the text views of one holdings row, so that a recycled row does not look them up with
 * findViewById again.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.widget.TextView;

class FundRedemptionViewHolder {

	final FundRedemptionActivity activity;
	TextView name;
	TextView code;
	TextView nav;
	TextView share;
	TextView date;
	TextView bank;
	TextView bankNo;
	TextView handleButton;

	FundRedemptionViewHolder(FundRedemptionActivity activity){
		
		this.activity = activity;
	}
}
