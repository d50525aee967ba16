/*
 * Handles the result of a synced watchlist deletion started from
 * FundRankingTableAdapter.toggleStar. On success it removes the code locally, shows the grey star,
 * clears the fund's selected flag and shows a toast. On a message it puts the filled star back,
 * because toggleStar had already greyed it, and shows the message text.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.util.ResultCallback;

class DeleteStockCallback implements ResultCallback {
    final FundRankingTableAdapter owner;
    final String fundCode;
    final ImageView starView;
    final FundGainsRanking fund;
    final Context context;

    DeleteStockCallback(FundRankingTableAdapter owner, String fundCode, ImageView starView, FundGainsRanking fund,
            Context context) {
        this.owner = owner;
        this.fundCode = fundCode;
        this.starView = starView;
        this.fund = fund;
        this.context = context;
    }

    @Override
    public void onFinished() {
        // The local removal happens only after the sync reports success, and removeStock then
        // starts its own save thread.
        owner.removeStock(this.fundCode);

        this.starView.setImageResource(DrawableResources.gray_star);
        this.fund.selected = false;
        Toast.makeText(this.context, "\u5220\u9664\u81ea\u9009\u6210\u529f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message) {
        this.starView.setImageResource(DrawableResources.star);
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }
}
