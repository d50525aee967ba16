/*
 * Runs the page's scrollToBottom script in the article activity's WebView.
 */
package com.elveza.android.fund.news.activity;

class ScrollToBottomTask implements Runnable {
    final FundNewsArticleActivity activity;

    ScrollToBottomTask(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.loadUrl("javascript:scrollToBottom()");
    }
}
