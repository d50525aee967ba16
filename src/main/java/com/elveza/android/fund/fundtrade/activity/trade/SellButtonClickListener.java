/*
 * Sell button listener for one holdings row. It keeps the AssetsData given at bind time, logs the
 * click, and starts the redemption flow for that data with mode 1.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.logevent.ClickEventLogger;

class SellButtonClickListener implements android.view.View.OnClickListener {

	final FundRedemptionAdapter adapter;
	final AssetsData data;

	SellButtonClickListener(FundRedemptionAdapter fundRedemptionAdapter, AssetsData assetsData) {
		adapter = fundRedemptionAdapter;
		data = assetsData;
	}

	@Override
	public void onClick(View v) {
		ClickEventLogger.logEventOld(adapter.activity, "trade.sell.sellbtn");
		RedemptionHelper.startRedemptionNext(adapter.activity, 1, data);
	}

}
