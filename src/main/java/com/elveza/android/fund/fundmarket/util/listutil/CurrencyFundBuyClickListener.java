/*
 * Handles a tap on a currency fund row's buy button. It calls setGoBack on the hosting screen,
 * builds a Fund from the row's FundNetWorth and asks FundPurchaseRouter to open the purchase page
 * for that fund.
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

class CurrencyFundBuyClickListener implements View.OnClickListener {
    final Context context;
    final FundNetWorth worth;
    final CurrencyFundTypeItem adapter;

    CurrencyFundBuyClickListener(CurrencyFundTypeItem currencyFundTypeItem, Context context, FundNetWorth worth) {
        this.adapter = currencyFundTypeItem;
        this.context = context;
        this.worth = worth;
    }

    @Override
    public void onClick(View v) {

        Activity activity;
        // viewType is a static field shared through BaseTypeItem. On the self-fund list the
        // context must implement GoBackListener, and on any other list it must be a
        // FundMarketNetWorthActivity, or the cast throws ClassCastException.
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
        fund.setmFundType(worth.getmType(context));
        fund.setmIsAdd(worth.isAdded);
        // The target page is named by a class-name string, so moving or renaming that activity is
        // not caught at compile time.
        FundPurchaseRouter.openPageForFund(activity,
                "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
    }
}
