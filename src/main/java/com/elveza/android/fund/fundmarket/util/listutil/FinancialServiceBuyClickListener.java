/*
 * Opens the purchase page when the buy button on a financial-service fund row is tapped. The host
 * screen has setGoBack called first. Then a Fund carrying the row's code, name, type and added
 * flag is passed to FundPurchaseRouter.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.activity.FundMarketNetWorthActivity;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.backstack.GoBackListener;

class FinancialServiceBuyClickListener implements View.OnClickListener {
    final Context context;
    final FundNetWorth worth;
    final FinancialServiceTypeItem adapter;

    FinancialServiceBuyClickListener(FinancialServiceTypeItem financialServiceTypeItem, Context context, FundNetWorth worth) {
        this.adapter = financialServiceTypeItem;
        this.context = context;
        this.worth = worth;
    }

    @Override
    public void onClick(View v) {
        Activity activity;
        // The static BaseTypeItem.viewType picks the cast. The self-fund list needs a context
        // implementing GoBackListener, and every other list needs a FundMarketNetWorthActivity. A
        // context of another type fails with ClassCastException.
        if (BaseTypeItem.viewType == BaseTypeItem.FundListType.TYPE_SELFFUND) {
            activity = (Activity) context;
            ((GoBackListener) context).setGoBack();
        } else {
            activity = (FundMarketNetWorthActivity) context;
            ((FundMarketNetWorthActivity) context).setGoBack();
        }
        // worth is the item captured when this row was bound, so the Fund always describes the row
        // the listener was attached to.
        Fund fund = new Fund();
        fund.setmFundCode(worth.getmFundCode());
        fund.setmFundName(worth.getmFundName());
        fund.setmFundType(worth.getmType(context));
        fund.setmIsAdd(worth.isAdded);
        FundPurchaseRouter.openPageForFund(activity,
                "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
    }
}
