/*
 * A web fragment shows a hash-routed home page built from UrlConfig.getHomeUrl() plus navigation
 * params. It reloads that page on resume only when UrlConfig.fundBarUrl differs from the value
 * recorded at the last load. It also calls the page's refreshHistory() script when
 * FundBarUrlHandler raises its static flag. Links starting with "http" are not loaded in place;
 * they open FundAdActivity with the link, and dynamics links also carry an id taken from the URL
 * fragment.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.elveza.android.fund.base.webview.BaseWebFragment;
import com.elveza.android.fund.base.webview.FundBarUrlHandler;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.data.UrlBuilder;

public class FundBarWebActivity extends BaseWebFragment {

    /**
     * Holds the fundBarUrl value seen at the last load; it stays null until the first onResume, so
     * the first resume always loads.
     */
    private String loadedUrl = null;

    @Override
    protected void requestNewCToken() {

    }

    @Override
    protected boolean isTitleBarHidden() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // fundBarUrl only marks a change here; the page actually loaded is the home URL with nav
        // params.
        if (loadedUrl == null || !loadedUrl.equals(UrlConfig.fundBarUrl)) {
            loadedUrl = UrlConfig.fundBarUrl;
            String url = RequestParams.buildHashUrl(UrlConfig.getHomeUrl(), UrlBuilder.buildNavParams(true));

            DebugLogger.info("jjbar loadurl::" + url);
            webView.loadUrl(url);
        }
        // This static flag is shared with FundBarUrlHandler and is cleared before the refresh, so
        // each time it is set produces one refreshHistory call.
        if (FundBarUrlHandler.fundBarLoaded) {
            FundBarUrlHandler.fundBarLoaded = false;
            refreshHistory();
        }
    }

    private void refreshHistory() {
        DebugLogger.info("jjbar", "javascript:refreshHistory()");
        webView.loadUrl("javascript:refreshHistory()");
    }

    @Override
    protected String getInitialUrl() {
        return "jjb";
    }

    /**
     * Takes the text after the first '#', splits it on "&&" and lowercases each segment; the first
     * segment containing "postid" returns the text after its first "of". For example
     * "x#a=1&&PostIdOf123" gives "123". It returns "" when there is no '#' or no segment matches.
     * If the segment has no "of", indexOf gives -1 and the result starts at its second character.
     */
    protected String extractPostId(String url) {
        String res = "";
        if (url.contains("#")) {
            int start = url.indexOf("#") + 1;
            url = url.substring(start, url.length());
            String[] params = url.split("\\&\\&");
            for (int i = 0; i < params.length; i++) {
                String param = params[i].toLowerCase();
                if (param.contains("postid")) {
                    start = param.indexOf("of") + 2;
                    return param.substring(start, param.length());
                }
            }

        }
        return res;
    }

    @Override
    public boolean shouldOverride(WebView view, String url) {
        // The lowercase prefix check also covers "https". Returning true stops the WebView from
        // loading the link itself.
        if (url.toLowerCase().startsWith("http")) {
            setGoBack();
            Intent intent = new Intent();
            if (url.toLowerCase().contains("funddynamicsforfundbar")) {

                String postId = extractPostId(url);
                intent.putExtra("fundcode", postId);
            }
            intent.putExtra("commonurl", url);
            intent.setClassName(getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 2);
            startActivity(intent);
            return true;
        } else {
            // Other schemes, such as javascript: or custom ones, go to the base class handling.
            return super.shouldOverride(view, url);
        }
    }

    /**
     * Reloads whatever page the WebView currently shows.
     */
    public void initWebView() {
        webView.reload();
    }
}
