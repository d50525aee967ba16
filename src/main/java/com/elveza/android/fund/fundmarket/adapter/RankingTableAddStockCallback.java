/*
 * Receives the result of adding a ranking-table fund to the watchlist. onFinished stores the fund
 * in the adapter through addStock, marks the row item selected and toasts a success text.
 * onMessage turns the star back to gray and toasts the given message.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.util.ResultCallback;

class RankingTableAddStockCallback implements ResultCallback {
    final FundRankingTableAdapter owner;
    final String fundCode;
    final String fundName;
    final String market;
    final FundGainsRanking fund;
    final Context context;
    final ImageView starView;

    RankingTableAddStockCallback(FundRankingTableAdapter owner, String fundCode, String fundName, String market,
            FundGainsRanking fund, Context context, ImageView starView) {
        this.owner = owner;
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.market = market;
        this.fund = fund;
        this.context = context;
        this.starView = starView;
    }

    @Override
    public void onFinished() {
        // The star icon is not set on success; only the failure path touches it.
        owner.addStock(this.fundCode, this.fundName, this.market);
        this.fund.selected = true;
        Toast.makeText(this.context, "\u6dfb\u52a0\u81ea\u9009\u6210\u529f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message) {
        this.starView.setImageResource(DrawableResources.gray_star);
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
