/*
 * Wraps another WebChromeClient so a FundWebView can draw its own progress bar. Each progress
 * update goes to the inner client, then is copied into the view's fields and a redraw is posted;
 * reaching 100 schedules a hide 500 ms later. Every other overridden callback passes its arguments
 * and result straight to the inner client. The one exception is the orientation variant of
 * onShowCustomView, which is dropped below Ice Cream Sandwich.
 */
package com.elveza.android.fund.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class WebChromeClientWrapper extends WebChromeClient {

    /**
     * inner must not be null, because every callback dereferences it.
     */
    WebChromeClientWrapper(FundWebView view, WebChromeClient inner) {
        this.view = view;
        this.inner = inner;
    }

    /**
     * Several methods have a WebView parameter also named view, so those methods reach this field
     * as this.view.
     */
    final FundWebView view;
    final WebChromeClient inner;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // The inner client handles the update before the bar state changes.
        inner.onProgressChanged(view, newProgress);
        // Any update shows the bar again, so a new page load after a hide makes it visible.
        this.view.progressHidden = false;
        this.view.progress = newProgress;
        // postInvalidate queues the redraw through the view's message queue, so this call works
        // from any thread.
        this.view.postInvalidate();
        // Only exactly 100 schedules the reset. An update that arrives within the following 500 ms
        // sets progressHidden back to false, but the pending reset still hides the bar.
        if (newProgress == 100) {
            this.view.postDelayed(new WebViewProgressResetRunnable(this), 500);
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return inner.getDefaultVideoPoster();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        inner.getVisitedHistory(callback);
    }

    @Override
    public View getVideoLoadingProgressView() {
        return inner.getVideoLoadingProgressView();
    }

    @Override
    public void onCloseWindow(WebView window) {
        inner.onCloseWindow(window);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The inner client's return value decides whether the console message counts as handled.
        return inner.onConsoleMessage(consoleMessage);
    }

    @Deprecated
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        inner.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Whether a new window is created, and how resultMsg is used, is left entirely to the
        // inner client.
        return inner.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota,
                                        WebStorage.QuotaUpdater quotaUpdater) {
        inner.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        inner.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        inner.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        inner.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The JS dialog callbacks return the inner result, so the inner client decides whether it
        // handled the dialog and completes the JsResult.
        return inner.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return inner.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return inner.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return inner.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Deprecated
    @Override
    public boolean onJsTimeout() {
        return inner.onJsTimeout();
    }

    @Override
    public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        inner.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
    }

    @Override public void onReceivedTitle(WebView view, String title) {
        inner.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        inner.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        inner.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        inner.onRequestFocus(view);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        inner.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // Below API 14 the call is ignored, so no custom view is shown and this code never uses
        // the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            inner.onShowCustomView(view, requestedOrientation, callback);
    }
}
