/*
 * Runnable that hands its url to the article activity's openWebPage and then sends the
 * news.content.xgzt log event.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.logging.LogEventUtil;

class OpenTopicRunnable implements Runnable {

    final FundNewsArticleActivity activity;
    final String url;

    OpenTopicRunnable(FundNewsArticleActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.openWebPage(url);
        LogEventUtil.sendLog(activity, "news.content.xgzt");
    }
}
