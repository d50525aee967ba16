/*
 * Opens the fund detail screen for a tapped row of the purchase choose list, logging the click
 * event "dqb.buy.detail" first.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.logevent.ClickEventLogger;

class PurchaseChooseItemClickListener implements AdapterView.OnItemClickListener {
	final PurchaseChooseHandler handler;
	
	PurchaseChooseItemClickListener(PurchaseChooseHandler handler){
		this.handler=handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ClickEventLogger.logEventOld(this.handler.activity, "dqb.buy.detail");
		FundInfo fund = new FundInfo();
		// Reads the adapter through the handler's activity, so it uses whichever adapter
		// PurchaseChooseHandler installed last; only the code and name are copied into a new
		// FundInfo.
		fund.setCode(((FixedFundChooseData) this.handler.activity.adapter.getItem(position)).getFundCode());
		fund.setName(((FixedFundChooseData) this.handler.activity.adapter.getItem(position)).getFundName());
		FundDetailLauncher.openFundDetail(this.handler.activity, fund);
	}
}
