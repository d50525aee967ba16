/*
 * Asks the page for its document scroll height and hands the number to window.android.jsReturn. It
 * is skipped while the activity has no WebView.
 */
package com.elveza.android.fund.news.activity;

class ScrollHeightQueryTask implements Runnable {
    final FundNewsArticleActivity activity;

    ScrollHeightQueryTask(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webView != null) {
            activity.webView.loadUrl("javascript:window.android.jsReturn(document.documentElement.scrollHeight)");
        }
    }
}
