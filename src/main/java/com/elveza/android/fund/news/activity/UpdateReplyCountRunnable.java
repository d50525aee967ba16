package com.elveza.android.fund.news.activity;

/**
 * Pushes a new reply count into the page script.
 */
class UpdateReplyCountRunnable implements Runnable {

    final FundNewsArticleActivity activity;
    final int count;

    UpdateReplyCountRunnable(FundNewsArticleActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        String script = "javascript:updateReplyCount(" + count + ")";
        // Runs only while pageReady is true and a web view exists; otherwise the count is not
        // sent.
        if (activity.webView != null && activity.pageReady) {
            activity.webView.loadUrl(script);
        }
    }
}
