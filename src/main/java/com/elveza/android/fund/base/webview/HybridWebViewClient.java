package com.elveza.android.fund.base.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elveza.android.fund.util.DebugSettings;
import com.elveza.android.fund.util.AppLog;

class HybridWebViewClient extends WebViewClient {
    final HtmlBridge helper;

    HybridWebViewClient(HtmlBridge bridge) {
        helper = bridge;
    }

    // 重载此方法直接在webView控件中打开新地址
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        AppLog.info("html5", "shouldOverrideUrlLoading:" + url);

        // Remember the requested URL
        helper.currentUrl = url;

        try {
            // Delegate title controller interception first
            if (helper.titleController != null) {
                if (helper.titleController.shouldOverride(webView, url)) {
                    return true;
                }
            }
            // Let the JS helper handle the URL
            if (helper.jsHelper.handleUrl(webView, url)) {
                return true;
            }
            // Handle standard HTTP/HTTPS URLs with internal navigation logic
            if (url.toLowerCase().startsWith("http")) {
                if (helper.titleBar != null
                        && (url.toLowerCase().contains("m.coop.elveza.com") || url
                        .toLowerCase().contains("page=thirdpart"))) {
                    helper.titleBar.getRightSecondButton().setVisibility(View.GONE);
                    if (helper.getAdBean() != null) {
                        helper.getAdBean().setHasWx(false);
                    }
                }

                helper.extraUrl = url;
                webView.loadUrl(helper.extraUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onReceivedSslError(WebView webView,
                                   SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        AppLog.info("html5", "onPageStarted--->" + url);

        // Reset state for newly started page
        helper.backEvent = "";
        helper.hideBack = false;

        // Notify title controller of page start
        if (helper.titleController != null) {
            helper.titleController.onPageStarted(webView, url, bitmap);
        }

        // Pass the new URL to the JS helper
        helper.jsHelper.onPageFinished(url);

        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Mark the page as loaded
        helper.historyEnabled = true;

        // Allow network images once the page has loaded
        if (helper.webView != null) {
            helper.webView.getSettings().setBlockNetworkImage(false);
        }

        // Notify title controller of page completion
        if (helper.titleController != null) {
            helper.titleController.onPageFinished(webView, url);
        }

        super.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode,
                                String description, String failingUrl) {
        // Mark the pending callback state
        helper.pendingCallback = true;

        // Forward error to title controller for UI feedback
        if (helper.titleController != null) {
            helper.titleController.onReceivedError(webView, errorCode, description, failingUrl);
        }

        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url,
                                       boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);

        AppLog.info("TTT", "doUpdateVisitedHistory");
        if (DebugSettings.isHqbClearCache()) {
            DebugSettings.setHqbClearCache(false);
            helper.webView.clearHistory();
        }
    }
}
