/*
 * Runnable that hands its url to the article activity's openWebPage, without the logging that
 * OpenTopicRunnable adds.
 */
package com.elveza.android.fund.news.activity;

class OpenUrlRunnable implements Runnable {

    final FundNewsArticleActivity activity;
    final String url;

    OpenUrlRunnable(FundNewsArticleActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.openWebPage(url);
    }
}
