/*
 * Opens another news article in a new FundNewsArticleActivity, passing its code under the newsCode
 * extra. It then marks the current activity as going back and logs news.content.xgzx.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;

class OpenNewsRunnable implements Runnable {

    final FundNewsArticleActivity activity;
    final String newsCode;

    OpenNewsRunnable(FundNewsArticleActivity activity, String newsCode) {
        this.activity = activity;
        this.newsCode = newsCode;
    }

    @Override
    public void run() {
        // When AppUtils reports a rapid click, the whole step is skipped, so a quick double tap
        // starts one article and sends one log.
        if (!AppUtils.isRapidClick()) {
            Intent intent = new Intent(activity, FundNewsArticleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("newsCode", newsCode);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.setGoBack();
            LogEventUtil.sendLog(activity, "news.content.xgzx");
        }
    }
}
