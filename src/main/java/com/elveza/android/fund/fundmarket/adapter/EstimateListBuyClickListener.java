/*
 * Logs "estimate.btn.buy" and opens the fund purchase page for the row's fund. adapter.context is
 * cast to FundMarketEstimateActivity to call setGoBack before leaving, so this listener works only
 * when the adapter's context is that activity.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.fundmarket.activity.FundMarketEstimateActivity;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.logevent.ClickEventLogger;

class EstimateListBuyClickListener implements View.OnClickListener {
    final EstimateListAdapter adapter;
    final FundDetailItem fund;

    EstimateListBuyClickListener(EstimateListAdapter adapter, FundDetailItem fund) {
        this.adapter = adapter;
        this.fund = fund;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(adapter.context, "estimate.btn.buy");
        ((FundMarketEstimateActivity) adapter.context).setGoBack();
        // The purchase page receives a new Fund that carries only the fund code.
        Fund fo = new Fund();
        fo.setmFundCode(fund.getCode());
        FundPurchaseRouter.openPageForFund(adapter.context, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fo);
    }
}
