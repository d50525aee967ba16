/*
 * Opens an ad link. FundUrlRouter gets the first chance at it; if it declines, the named ad
 * activity is started with the link as the commonurl extra.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;

import com.elveza.android.fund.util.FundUrlRouter;

class OpenAdRunnable implements Runnable {

    final FundNewsArticleActivity activity;
    final String url;

    OpenAdRunnable(FundNewsArticleActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // Uses & when the url already has a query and ? otherwise, so a.html?x=1 becomes
        // a.html?x=1&isin=ttjj and a.html becomes a.html?isin=ttjj.
        String target = url.contains("?") ? url + "&isin=ttjj" : url + "?isin=ttjj";
        if (FundUrlRouter.handleUrl(activity, target)) {
            activity.setGoBack();
        } else {
            Intent intent = new Intent();
            intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("commonurl", target);
            activity.startActivity(intent);
            activity.setGoBack();
        }
    }
}
