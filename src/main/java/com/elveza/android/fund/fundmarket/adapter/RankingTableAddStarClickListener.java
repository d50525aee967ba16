/*
 * Handles a star tap on a ranking-table row. It logs "jjph.btn.add" and passes the row's fund,
 * star icon, code, name and market, all captured at bind time, to the adapter's toggleStar, with
 * owner.activity as the context.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.logevent.ClickEventLogger;

class RankingTableAddStarClickListener implements View.OnClickListener {
    final FundRankingTableAdapter owner;
    final FundGainsRanking fund;
    final ImageView starView;
    final String fundCode;
    final String fundName;
    final String market;

    RankingTableAddStarClickListener(FundRankingTableAdapter owner, FundGainsRanking fund, ImageView starView, String fundCode,
            String fundName, String market) {
        this.owner = owner;
        this.fund = fund;
        this.starView = starView;
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.market = market;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(owner.activity, "jjph.btn.add");

        // Add or remove is chosen inside toggleStar, not here.
        owner.toggleStar(this.fund, this.starView, this.fundCode, this.fundName, this.market, owner.activity);
    }
}
