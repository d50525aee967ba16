/*
 * Receives the result of adding one estimate-list fund to the watchlist. onFinished records the
 * fund in the adapter, marks the row item selected and toasts a success text. onMessage turns the
 * star back to gray and toasts the message it was given. Only onMessage changes the star icon.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.util.ResultCallback;

class EstimateListAddStockCallback implements ResultCallback {
    final EstimateListAdapter adapter;
    final String fundCode; final String fundName;
    final String market; final FundDetailItem fund;
    final Context context; final ImageView starView;

    EstimateListAddStockCallback(EstimateListAdapter adapter, String fundCode, String fundName, String market, FundDetailItem fund, Context context, ImageView starView) {
        this.adapter = adapter;
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.market = market;
        this.fund = fund;
        this.context = context;
        this.starView = starView;
    }

    @Override
    public void onFinished() {
        adapter.addStock(fundCode, fundName, market);
        // Keeps the row item's selected flag in step with the adapter after the add.
        fund.selected = true;
        Toast.makeText(context, "添加自选成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message) {
        starView.setImageResource(DrawableResources.gray_star);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
