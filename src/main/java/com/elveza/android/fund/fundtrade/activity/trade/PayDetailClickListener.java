/*
 * Handles the purchase details button on the pay screen. It logs the click, then opens a details
 * page for the current fund code. Hong Kong fund codes open the in-app web activity with the Hong
 * Kong buy info address; other funds open a buyinfo page through the web launcher.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * See Purchase Details button click listener.
 */
class PayDetailClickListener implements View.OnClickListener {
    final FundPurchasePayActivity activity;

    PayDetailClickListener(FundPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "trade.buy.jine.detail");
        if (FundTypeUtil.getInstance().isHongKongFundCode(activity, activity.fund.getmFundCode())) {
            // setGoBack is called only on this branch, before the in-app web activity starts.
            activity.setGoBack();
            Intent intent = new Intent();
            intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "详情");
            // In both branches, the fund code is appended as the id query parameter.
            intent.putExtra("url", UrlConfig.getHongkongBuyInfoUrl() + "?id=" + activity.fund.getmFundCode());
            intent.putExtra("style", 17);
            activity.startActivity(intent);
        } else {
            String url = UrlConfig.getFundTypeUrl() + "buyinfo.html?id=" + activity.fund.getmFundCode();
            FundWebLauncher.openUrl(activity, url);
        }
    }
}
