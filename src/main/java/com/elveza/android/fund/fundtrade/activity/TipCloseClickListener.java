/*
 * Hides the tapped close view together with the fragment's guideView.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;

class TipCloseClickListener implements View.OnClickListener {
	final FundTradeMainFragment fragment;

	TipCloseClickListener(FundTradeMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
		 fragment.guideView.setVisibility(View.GONE);
	}
}
