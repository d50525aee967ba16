/*
 * Handles a tap on a row's buy button. It records a "net.btn.buy" click event and calls setGoBack
 * on the context; the context must implement GoBackListener or the cast throws ClassCastException.
 * It then copies the code, name, type and added flag from the bound FundNetWorth into a new Fund
 * and has FundPurchaseRouter open the purchase activity named by a class string.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.logevent.ClickEventLogger;

class ClassDistinguishedBuyClickListener implements View.OnClickListener {

	final ClassDistinguishedItem parentItem;
	final Context cxt;
	final FundNetWorth worth;

	ClassDistinguishedBuyClickListener(ClassDistinguishedItem classDistinguishedItem, Context context,
			FundNetWorth fundNetWorth) {
		parentItem = classDistinguishedItem;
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
        // getmType is called here with the context, so the type is worked out at click time, not
        // when the row was bound.
        fund.setmFundType(this.worth.getmType(cxt));
        fund.setmIsAdd(this.worth.isAdded);
        FundPurchaseRouter.openPageForFund(cxt, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
	}
}
