package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * Buy-button click handler for FinancialServiceItem rows, holding that row's FundNetWorth.
 */
class FinancialServiceItemBuyClickListener implements View.OnClickListener {

	final FinancialServiceItem parentItem;
	final Context cxt;
	final FundNetWorth fundSZList;

	FinancialServiceItemBuyClickListener(FinancialServiceItem classdistinguisheditem, Context context,
			FundNetWorth fundNetWorth) {
		parentItem = classdistinguisheditem;
		cxt = context;
		fundSZList = fundNetWorth;
	}

	@Override
	public void onClick(View view) {
		// Logs the click. The cast below throws a ClassCastException if the Context is not a
		// GoBackListener.
		ClickEventLogger.logEventOld(cxt, "net.btn.buy");
		((GoBackListener) cxt).setGoBack();

        Fund p;
        // Copies the identifying fields into a new Fund for the purchase page.
        p = new Fund();
        p.setmFundCode(this.fundSZList.getmFundCode());
        p.setmFundName(this.fundSZList.getmFundName());
        p.setmFundType(this.fundSZList.getmType(cxt));
        p.setmIsAdd(this.fundSZList.isAdded);
        FundPurchaseRouter.openPageForFund(cxt, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", p);
	}
}
