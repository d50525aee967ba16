/*
 * Handles a tap on a row's buy button. It marks the hosting activity so it can go back, copies the
 * code, name, type and added flag of the row's FundNetWorth into a new Fund, and opens the
 * purchase page for that fund through FundPurchaseRouter.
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

class FundBuyClickListener implements android.view.View.OnClickListener {
    final SelfOpenFundItem item;
    final Context context;
    final FundNetWorth worth;

    FundBuyClickListener(SelfOpenFundItem selfOpenFundItem, Context context, FundNetWorth fundNetWorth) {
        item = selfOpenFundItem;
        this.context = context;
        worth = fundNetWorth;
    }

    @Override
    public void onClick(View view) {
        Activity activity;
        // The static viewType decides what the context must be: the self-fund list needs an
        // Activity that also implements GoBackListener, and other lists need a
        // FundMarketNetWorthActivity. Any other context makes the cast throw ClassCastException.
        if (BaseTypeItem.viewType == BaseTypeItem.FundListType.TYPE_SELFFUND) {
            activity = (Activity) context;
            ((GoBackListener) context).setGoBack();
        } else {
            activity = (FundMarketNetWorthActivity) context;
            ((FundMarketNetWorthActivity) context).setGoBack();
        }
        Fund fund = new Fund();
        fund.setmFundCode(worth.getmFundCode());
        fund.setmFundName(worth.getmFundName());
        // The fund type is worked out from the context, so the same context that hosts the list is
        // passed on.
        fund.setmFundType(worth.getmType(context));
        fund.setmIsAdd(worth.isAdded);
        // The target page is named by a class-name string, not a class reference, so the compiler
        // will not catch a rename of that activity.
        FundPurchaseRouter.openPageForFund(activity, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
    }
}
