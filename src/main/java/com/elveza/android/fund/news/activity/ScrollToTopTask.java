/*
 * Runs the page's scrollToTop script in the article activity's WebView.
 */
package com.elveza.android.fund.news.activity;

class ScrollToTopTask implements Runnable {
    final FundNewsArticleActivity activity;

    ScrollToTopTask(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.loadUrl("javascript:scrollToTop()");
    }
}
