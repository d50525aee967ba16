/*
 * Opens the purchase page for a currency fund row. It logs the "net.btn.buy" event and calls
 * setGoBack on the context, which must implement GoBackListener or the cast fails. It then passes
 * FundPurchaseRouter a new Fund whose code, name, type and added flag come from the FundNetWorth
 * captured when the row was bound.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.logevent.ClickEventLogger;

class CurrencyFundItemBuyClickListener implements View.OnClickListener {

	final CurrencyFundItem parentItem;
	final Context cxt;
	final FundNetWorth worth;

	CurrencyFundItemBuyClickListener(CurrencyFundItem currencyFundItem, Context context,
			FundNetWorth fundNetWorth) {
		parentItem = currencyFundItem;
		cxt = context;
		worth = fundNetWorth;
	}

	@Override
	public void onClick(View view) {
		ClickEventLogger.logEventOld(cxt, "net.btn.buy");
		((GoBackListener) cxt).setGoBack();

	    Fund fund;
        fund = new Fund();
        fund.setmFundCode(this.worth.getmFundCode());
        fund.setmFundName(this.worth.getmFundName());
        fund.setmFundType(this.worth.getmType(cxt));
        fund.setmIsAdd(this.worth.isAdded);
        FundPurchaseRouter.openPageForFund(cxt, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
	}
}
