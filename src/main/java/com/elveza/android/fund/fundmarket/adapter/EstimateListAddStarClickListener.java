/*
 * Each instance holds one row's fund, star icon, code, name and market as they were when the row
 * was bound, so a tap acts on those captured values.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * 估值列表中添加自选按钮的点击事件监听
 *
 */
class EstimateListAddStarClickListener implements View.OnClickListener {
    final EstimateListAdapter adapter;
    final FundDetailItem fund;
    final ImageView starView;
    final String fundCode;
    final String fundName;
    final String market;

    EstimateListAddStarClickListener(EstimateListAdapter adapter, FundDetailItem fund, ImageView starView, String fundCode, String fundName, String market) {
        this.adapter = adapter;
        this.fund = fund;
        this.starView = starView;
        this.fundCode = fundCode;
        this.fundName = fundName;
        this.market = market;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(adapter.context, "estimate.btn.add");
        // Whether the tap adds or removes the fund is decided in the adapter's toggleStar; the
        // adapter's context serves both the log call and the toggle.
        adapter.toggleStar(fund, starView, fundCode, fundName, market, adapter.context);
    }
}
