/*
 * Handles a tap on an open fund row's buy button. It logs the "net.btn.buy" click event and calls
 * setGoBack on the host. It then copies the row's code, name, type and added flag into a new Fund
 * and routes to the purchase page.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.logevent.ClickEventLogger;

class OpenFundBuyClickListener implements View.OnClickListener {
    final Context context;
    final FundNetWorth worth;
    final OpenFundTypeItem adapter;

    OpenFundBuyClickListener(OpenFundTypeItem openFundTypeItem, Context context, FundNetWorth worth) {
        this.adapter = openFundTypeItem;
        this.context = context;
        this.worth = worth;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(context, "net.btn.buy");
        ((GoBackListener) context).setGoBack();
        Fund fund = new Fund();
        fund.setmFundCode(worth.getmFundCode());
        fund.setmFundName(worth.getmFundName());
        fund.setmFundType(worth.getmType(context));
        fund.setmIsAdd(worth.isAdded);
        FundPurchaseRouter.openPageForFund(context,
                "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
    }
}
