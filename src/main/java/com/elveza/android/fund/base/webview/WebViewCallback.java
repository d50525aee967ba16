package com.elveza.android.fund.base.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Contract for WebView-related callbacks.
 */
public interface WebViewCallback {
    /**
     * Called during load progress.
     *
     * @param view     the webview
     * @param progress current loading progress
     */
    void onProgressChanged(WebView view, int progress);

    /**
     * Called when receiving an error.
     *
     * @param view          the webview
     * @param errorCode     error code
     * @param description   error description
     * @param failingUrl    failing URL
     */
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    /**
     * Called when the page finished loading.
     *
     * @param view the webview
     * @param url  loaded page URL
     */
    void onPageFinished(WebView view, String url);

    /**
     * Called when page load started.
     *
     * @param view      the webview
     * @param url       starting URL
     * @param favicon   current page favicon
     */
    void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * Called when a page title is received.
     *
     * @param view  the webview
     * @param title received page title
     */
    void onReceivedTitle(WebView view, String title);

    /**
     * Sets the style param.
     *
     * @param style  style flag
     */
    void setStyle(int style);

    /**
     * Determines override handling.
     *
     * @param view WebView
     * @param url  URL
     * @return whether to override load
     */
    boolean shouldOverride(WebView view, String url);

    /**
     * Gets current URL.
     *
     * @return current URL
     */
    String getCurrentUrl();

    /**
     * Indicates if back is intercepted.
     *
     * @return true if back is intercepted
     */
    boolean isBackIntercepted();
}
