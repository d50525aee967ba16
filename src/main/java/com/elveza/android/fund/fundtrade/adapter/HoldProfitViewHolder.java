/*
 * Plain holder for one hold-detail row: header and detail views, a tip view and a divider, tied to
 * the HoldDetailAdapter given at construction.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class HoldProfitViewHolder {

	final HoldDetailAdapter adapter;

	HoldProfitViewHolder(HoldDetailAdapter adapter) {
		this.adapter = adapter;
	}

	LinearLayout headerLayout;

	TextView nameText;
	TextView codeText;
	TextView amountText;

	LinearLayout detailLayout;
	TextView valueText;
	TextView rateText;
	TextView dateText;
	TextView statusText;
	TextView tipText;

	View dividerView;

}
