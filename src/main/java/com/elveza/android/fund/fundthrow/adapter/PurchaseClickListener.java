/*
 * Acts on a tap of a row's buy button. It copies the code, name, type name and watchlist flag into
 * a Fund, then either returns that fund as an activity result or starts a purchase screen,
 * depending on the host.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.fundthrow.activity.FundThrowPurchaseActivity;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundPurchaseRouter;

class PurchaseClickListener implements View.OnClickListener {
    PurchaseClickListener(FundThrowListAdapter adapter, FundThrow item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Fund fund = new Fund();
        fund.setmFundCode(item.getFundCode());
        fund.setmFundName(item.getFundName());
        fund.setmFundType(item.getFundTypeName(adapter.context));
        fund.setmIsAdd(item.selected);
        Activity activity;
        // When the adapter's flag is set and its context is an Activity, the fund goes back under
        // the extra "fund" with result code 1001, and that activity finishes.
        if (adapter.fromActivity && adapter.context instanceof Activity) {
            activity = (Activity) adapter.context;
            activity.setResult(1001, new Intent().putExtra("fund", fund));
            activity.finish();
        } else {
            ((ActivityNavigator.GoBackListener) adapter.context).setGoBack();
            // Otherwise the context must implement ActivityNavigator.GoBackListener, or the cast
            // above throws. The host is matched by its full class name. The ranking activity opens
            // the trade purchase page through FundPurchaseRouter, the throw activity starts
            // FundThrowPurchaseActivity, and any other host does nothing more. Each action runs
            // only when AppUtils.isRapidClick returns false.
            if (adapter.context.getClass().getName().equals("com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity")) {
                if (!AppUtils.isRapidClick())
                    FundPurchaseRouter.openPageForFund((FundBaseActivity) adapter.context, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
            } else if (adapter.context.getClass().getName().equals("com.elveza.android.fund.fundthrow.activity.FundThrowActivity")) {
                if (!AppUtils.isRapidClick()) {
                    Intent intent = new Intent(adapter.context, FundThrowPurchaseActivity.class);
                    intent.putExtra("fund", fund);
                    adapter.context.startActivity(intent);
                }
            }
        }
    }

    final FundThrowListAdapter adapter;
    final FundThrow item;
}
