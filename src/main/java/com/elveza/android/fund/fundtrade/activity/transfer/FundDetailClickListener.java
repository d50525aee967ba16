/*
 * Opens the detail page of one destination fund through FundDetailLauncher, using the adapter's
 * activity as context. Each row's details view gets its own instance holding that row's FundInfo.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.FundDetailLauncher;

class FundDetailClickListener implements View.OnClickListener {

	final FundDestinationAdapter adapter;
	final FundInfo fundInfo;

	FundDetailClickListener(FundDestinationAdapter adapter, FundInfo fundInfo) {
		this.adapter = adapter;
		this.fundInfo = fundInfo;
	}

	@Override
	public void onClick(View v) {
		FundDetailLauncher.openFundDetail(adapter.activity, fundInfo);
	}

}
