package com.elveza.android.fund.news.activity;

/**
 * Opens a link url in the activity's web page view.
 */
class OpenLinkRunnable implements Runnable {

    final FundNewsArticleActivity activity;
    final String url;

    OpenLinkRunnable(FundNewsArticleActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.openWebPage(url);
    }
}
