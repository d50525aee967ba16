/*
 * Handles a tap on a banner ad in FundMeInfoView. It drops rapid repeat taps, logs a click event,
 * then opens either a news article or a generic ad page, depending on the ad's type. It reads the
 * context and openFundRoot from the shared FundMeInfoView, so that view must have a context before
 * a banner is selected.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.fundtrade.adapter.OnBannerSelectListener;
import com.elveza.android.fund.fundtrade.util.AdItem;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundUrlRouter;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * 点击我的顶部广告
 */
class FundMeAdClickListener implements OnBannerSelectListener {
    final FundMeInfoView view;

    FundMeAdClickListener(FundMeInfoView view) {
        this.view = view;
    }

    @Override
    public void onBannerSelect(AdItem adItem) {
        if (AppUtils.isRapidClick()) {
            return;
        }
        if (view.context != null) {
            ClickEventLogger.logEventOld(view.context, "trade.qt.gg");
        }
        // Type "1" means the ad links to a news article whose id is taken from the short link. Any
        // other type goes to the ad page by ad id and also calls openFundRoot.
        if (adItem.getType().equals("1")) {
            Intent newsIntent = new Intent();
            newsIntent.setClassName(view.context, "com.elveza.android.fund.news.activity.FundNewsArticleActivity");
            Bundle bundle = new Bundle();
            bundle.putString("newsCode", FundUrlRouter.getNewsId(adItem.getShortLink()));
            newsIntent.putExtras(bundle);
            view.context.startActivity(newsIntent);
        } else {
            Intent adIntent = new Intent();
            adIntent.setClassName(view.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            adIntent.putExtra("adid", adItem.getAdId());
            view.context.startActivity(adIntent);

            view.openFundRoot();
        }
    }
}
