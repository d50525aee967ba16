/*
 * Handles taps on the ad list built by loadBottomAds. An item of type "1" opens a news article
 * whose code FundUrlRouter extracts from the item's short link, and any other type opens the ad
 * page with the item's ad id. Taps that AppUtils.isRapidClick reports as too quick are dropped
 * before anything starts.
 */
package com.elveza.android.fund.centralis.activity.market;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.centralis.adapter.MarketAdSelectListener;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.news.activity.FundNewsArticleActivity;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundUrlRouter;
import com.elveza.android.fund.util.MarketAdItem;
import com.elveza.android.logevent.ClickEventLogger;

class NewsClickListener implements MarketAdSelectListener {
    final MarketOneFragment owner;

    NewsClickListener(MarketOneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMarketAdSelected(int position, MarketAdItem adItem) {

        if (AppUtils.isRapidClick()) {
            return;
        }

        if (adItem.getType().equals("1")) {
            Intent intent = new Intent(owner.getActivity(), FundNewsArticleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("newsCode", FundUrlRouter.getNewsId(adItem.getShortLink()));
            intent.putExtras(bundle);
            // Both branches start the activity through owner.getActivity() without an attachment
            // check; only the log below checks it.
            owner.getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(owner.getActivity(), FundAdActivity.class);
            intent.putExtra("adid", adItem.getAdId());
            owner.getActivity().startActivity(intent);
        }

        // setGoBack runs after the launch, and the click is logged only while the fragment is
        // attached.
        owner.setGoBack();
        if (owner.getActivity() != null) {
            ClickEventLogger.logEventOld(owner.getActivity(), "market.label.dbgg");
        }
    }
}
