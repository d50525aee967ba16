/*
 * Injects one article image into the web page by calling its setImage script with element id imgN,
 * the trimmed source and the index N.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.bean.NewsImage;

class SetImageRunnable implements Runnable {

    final FundNewsArticleActivity activity;
    final NewsImage newsImage;
    final int index;

    SetImageRunnable(FundNewsArticleActivity activity, NewsImage newsImage, int index) {
        this.activity = activity;
        this.newsImage = newsImage;
        this.index = index;
    }

    @Override
    public void run() {
        if (newsImage != null && newsImage.getSrc() != null) {
            // Escape for the single-quoted JavaScript string literal
            String src = newsImage.getSrc().trim().replace("\\", "\\\\").replace("'", "\\'");
            // For index 3 and src a'b the url is javascript:setImage('img3','a\'b','3').
            // Backslashes are doubled before quotes are escaped, so the added escapes stay intact.
            String script = "javascript:setImage('img" + index + "','" + src + "','" + index + "')";
            activity.webView.loadUrl(script);
        }
    }
}
