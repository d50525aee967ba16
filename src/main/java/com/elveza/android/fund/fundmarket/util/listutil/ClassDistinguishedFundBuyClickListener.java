/*
 * On a buy tap, logs "net.btn.buy" and calls setGoBack on the context, which must implement
 * GoBackListener or the cast fails. It then builds a Fund from the FundNetWorth's code, name,
 * context-resolved type and isAdded flag and routes it to the purchase activity named by its full
 * class string.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * Buy-button click handler for ClassDistinguishedFundItem rows, bound to the row's FundNetWorth at
 * bind time.
 */
class ClassDistinguishedFundBuyClickListener implements View.OnClickListener {

	final ClassDistinguishedFundItem parentItem;
	final Context cxt;
	final FundNetWorth worth;

	ClassDistinguishedFundBuyClickListener(ClassDistinguishedFundItem classdistinguisheditem, Context context,
			FundNetWorth fundNetWorth) {
		parentItem = classdistinguisheditem;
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
        // The target activity is given as a string, so renaming or moving that class is not caught
        // at compile time.
        FundPurchaseRouter.openPageForFund(cxt, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
	}
}
