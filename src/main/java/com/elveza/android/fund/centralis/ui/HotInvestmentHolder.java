/*
 * Holds the single text view of a row in FundHomeHotInvestmentView, along with the view that
 * created it.
 */
package com.elveza.android.fund.centralis.ui;

import android.widget.TextView;

class HotInvestmentHolder {
	final FundHomeHotInvestmentView owner;

    TextView textView;

    HotInvestmentHolder(FundHomeHotInvestmentView view) {
    	this.owner = view;
    }
}
