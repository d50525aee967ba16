/*
 * Opens the target of a tapped banner ad for FundHomeTitleAdView. Items of type "1" launch
 * FundNewsArticleActivity with a news code taken from the item's short link. Every other type
 * launches FundAdActivity with the ad id. The whole tap is ignored while AppUtils.isRapidClick()
 * returns true.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.centralis.adapter.AdSelectListener;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.news.activity.FundNewsArticleActivity;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundUrlRouter;
import com.elveza.android.fund.util.MarketAdItem;

class AdItemClickListener implements AdSelectListener {
    final FundHomeTitleAdView owner;

    AdItemClickListener(FundHomeTitleAdView view) {
        owner = view;
    }

    @Override
    public void select(MarketAdItem item) {
        if(!AppUtils.isRapidClick()){
            // getType() must be non-null here, because equals is called on its result.
            if (item.getType().equals("1"))// 新闻
            {
                Intent in = new Intent(owner.context, FundNewsArticleActivity.class);
                Bundle bundler = new Bundle();
                bundler.putString("newsCode", FundUrlRouter.getNewsId(item.getShortLink()));
                in.putExtras(bundler);
                owner.context.startActivity(in);
            } else {
                Intent intent = new Intent(owner.context, FundAdActivity.class);
                intent.putExtra("adid", item.getAdId());
                owner.context.startActivity(intent);
                // Only the ad branch records a go-back entry: setGoBack passes the host context's
                // class name to ActivityNavigator under "back2".
                owner.setGoBack();
            }
        }
    }
}
