/*
 * Opens the purchase screen for one fund when its buy button is tapped, after logging the tap and
 * asking the hosting activity for a new token.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundStars;
import com.elveza.android.fund.fundmarket.activity.FundMarketStarsActivity;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * 实现了点击按钮打开购买的窗口
 */

class BuyClickListener implements View.OnClickListener {
	final FundStarAdapter owner;
	final FundStars fund;

	BuyClickListener(FundStarAdapter adapterInstance, FundStars fundInstance) {
		owner = adapterInstance;
		fund = fundInstance;
	}

	@Override
	public void onClick(View v) {
		ClickEventLogger.logEventOld(owner.context, "jjpj.btn.buy");
		((FundMarketStarsActivity) owner.context).requestNewCToken();

		// Only the fund code is copied into a fresh Fund before routing.
		Fund funds = new Fund();
		funds.setmFundCode(fund.getFundCode());

		// The target screen is named by class string. The cast throws ClassCastException unless
		// the adapter was built with a FundMarketStarsActivity context.
		FundPurchaseRouter.openPageForFund(((FundMarketStarsActivity) owner.context), "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity",
				funds);
	}
}
