/*
 * Runs the page's resetimageheight script for one image; index 3, for example, calls it with
 * 'img3' and 'img-content3'. Nothing runs once the WebView is gone or the activity is destroyed.
 */
package com.elveza.android.fund.news.activity;

class ImageHeightResetTask implements Runnable {
    final FundNewsArticleActivity activity;
    final int index;

    ImageHeightResetTask(FundNewsArticleActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        final String jsUrl = "javascript:resetimageheight('img" + index + "','img-content" + index + "')";
        if (activity.webView == null || activity.destroyed) {
            return;
        }
        activity.webView.loadUrl(jsUrl);
    }
}
