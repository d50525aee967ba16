/*
 * Routes each link tapped inside the article WebView to an app screen or an outside app, and
 * prepares the page once it has loaded. shouldOverrideUrlLoading picks a target by the URL's shape
 * and never lets the WebView load the link itself. onPageFinished turns network images back on. It
 * then applies image sizes, night mode and font size through the shared FundNewsArticleActivity,
 * and finally calls onPageReady.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundUrlRouter;
import com.elveza.android.util.log.DebugLog;

class ArticleWebViewClient extends WebViewClient {
    final FundNewsArticleActivity activity;

    ArticleWebViewClient(FundNewsArticleActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.trim().length() > 0) {
            DebugLog.log("article_detail", "***url" + url);
            final String splitSymbol = "\\$\\$\\$";
            String[] parts = url.split(splitSymbol);
            if (parts != null && parts.length == 2) {
                // A rapid repeat tap ends handling here, before any of the checks below run.
                if (AppUtils.isRapidClick()) {
                    return true;
                }
                String text = parts[0];
                String tempUrl = parts[1];
                Intent intent = new Intent();
                intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("commonurl", tempUrl);
                activity.startActivity(intent);
                activity.setGoBack();
            }

            // Document links are handed to whatever app answers a VIEW intent for their URI.
            if (url.contains(".pdf") || url.contains(".doc") || url.contains(".docx")
                    || url.contains(".xlsx") || url.contains(".xls") || url.contains(".txt")) {
                if (!AppUtils.isRapidClick()) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    LogEventUtil.sendLog(activity, "news.content.kw");
                }
            } else if (FundUrlRouter.handleUrl(activity, url)) {
                activity.setGoBack();
                LogEventUtil.sendLog(activity, "news.content.kw");
            } else if (url.startsWith("http")) {
                if (!AppUtils.isRapidClick()) {
                    Intent intent = new Intent();
                    intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                    intent.putExtra("commonurl", url.contains("?") ? url + "&isin=ttjj" : url + "?isin=ttjj");
                    activity.startActivity(intent);
                    activity.setGoBack();
                    LogEventUtil.sendLog(activity, "news.content.kw");
                }
            }
        }
        // Returning true in every case keeps the WebView from navigating away from the article,
        // even for URLs that matched no branch.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The styling steps need the WebView, but onPageReady still runs when it is null.
        if (activity.webView != null) {
            activity.webView.getSettings().setBlockNetworkImage(false);
            activity.setImageSizes();
            activity.applyNightMode();
            activity.applyFontSize();
        }

        activity.onPageReady();
    }
}
