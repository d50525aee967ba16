/*
 * Starts a purchase from a financial-service fund row. After logging the "net.btn.buy" click, it
 * calls setGoBack on the context, which has to implement GoBackListener or the cast throws
 * ClassCastException. It then fills a new Fund with the bound FundNetWorth's code, name,
 * context-resolved type and isAdded flag. That Fund goes to FundPurchaseRouter together with the
 * purchase activity's class name.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.logevent.ClickEventLogger;

class FinancialServiceItemBuyClickListener implements View.OnClickListener {

	final FinancialServiceItem parentItem;
	final Context cxt;
	final FundNetWorth worth;

	FinancialServiceItemBuyClickListener(FinancialServiceItem financialServiceItem, Context context,
			FundNetWorth fundNetWorth) {
		parentItem = financialServiceItem;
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
