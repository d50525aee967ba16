/*
 * Receives the result of removing one estimate-list fund from the watchlist. onFinished drops the
 * code from the adapter, grays the star, clears the row item's selected flag and toasts a success
 * text.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.util.ResultCallback;

class EstimateListDelStockCallback implements ResultCallback {
    final EstimateListAdapter adapter;

    final String fundCode;
    final ImageView starView;
    final FundDetailItem fund;
    final Context context;

    EstimateListDelStockCallback(EstimateListAdapter adapter, String fundCode, ImageView starView, FundDetailItem fund, Context context) {
        this.adapter = adapter;
        this.fundCode = fundCode;
        this.starView = starView;
        this.fund = fund;
        this.context = context;
    }

    @Override
    public void onFinished() {
        adapter.removeStock(fundCode);
        starView.setImageResource(DrawableResources.gray_star);
        fund.selected = false;
        Toast.makeText(context, "删除自选成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message) {
        // On failure the filled star comes back, so the row still shows the fund as selected, and
        // the given message is toasted.
        starView.setImageResource(DrawableResources.star);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
