/*
 * Click listener that opens the market center page in the ad activity with
 * UrlConfig.stockMarketUrl, then logs a click event.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.logevent.ClickEventLogger;

// 行情中心点击监听
class MarketCenterClickListener implements View.OnClickListener {
    final FundIndexPalmHomeActivity activity;

    MarketCenterClickListener(FundIndexPalmHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setGoBack();
        Intent zsbInfoIntent = new Intent();
        zsbInfoIntent.putExtra("title", "行情中心");
        zsbInfoIntent.putExtra("commonurl", UrlConfig.stockMarketUrl);

        zsbInfoIntent.setClassName(activity,
                "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        activity.startActivity(zsbInfoIntent);
        // Logged after startActivity, so the event is recorded even though the screen is already
        // being left.
        ClickEventLogger.logEventOld(activity, "zsb.zs.szzs");
    }
}
