/*
 * Handles a buy tap on a ranking-table row. It logs "jjph.btn.buy", calls setGoBack on the
 * adapter's activity, then opens the fund purchase page.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.logevent.ClickEventLogger;

class RankingTableBuyClickListener implements View.OnClickListener {
    final FundRankingTableAdapter owner;
    final FundGainsRanking fund;

    RankingTableBuyClickListener(FundRankingTableAdapter owner, FundGainsRanking fund) {
        this.owner = owner;
        this.fund = fund;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(owner.activity, "jjph.btn.buy");

        owner.activity.setGoBack();

        // Only the fund code is copied into the new Fund passed to the purchase page.
        Fund f = new Fund();
        f.setmFundCode(this.fund.getFundCode());

        FundPurchaseRouter.openPageForFund(owner.activity, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", f);
    }
}
