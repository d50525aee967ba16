/*
 * Runs the article page's changeContentSize script in the activity's WebView with the stored size
 * name, placed unchanged between single quotes.
 */
package com.elveza.android.fund.news.activity;

class ContentSizeTask implements Runnable {
    final FundNewsArticleActivity activity;
    final String sizeName;

    ContentSizeTask(FundNewsArticleActivity activity, String sizeName) {
        this.activity = activity;
        this.sizeName = sizeName;
    }

    @Override
    public void run() {
        final String jsUrl = "javascript:changeContentSize('" + sizeName + "');";
        activity.webView.loadUrl(jsUrl);
    }
}
