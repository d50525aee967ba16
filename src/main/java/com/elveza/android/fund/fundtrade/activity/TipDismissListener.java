/*
 * Collapses the top info view by clearing infoExpanded and animating, then sends 1505 to the
 * observer 200 ms later.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;

class TipDismissListener implements View.OnClickListener {

	final FundTradeMainFragment fragment;

	TipDismissListener(FundTradeMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.infoExpanded = false;
		fragment.animateInfoView();
		fragment.observer.sendEmptyMessageDelayed(1505, 200);
	}
}
