/*
 * Chrome client that passes load progress and received titles to the bridge's title controller
 * when one is set, logs each title, and grows the app cache quota when asked.
 */
package com.elveza.android.fund.base.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.elveza.android.fund.util.AppLog;

class HybridChromeClient extends WebChromeClient {
    final HtmlBridge helper;

    HybridChromeClient(HtmlBridge bridge) {
        super();
        this.helper = bridge;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.helper.titleController != null) {
            this.helper.titleController.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long newQuotum, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the requested quota, so a request for 5,000,000 bytes is allowed
        // 10,000,000, before the default handling runs.
        quotaUpdater.updateQuota(2 * newQuotum);
        super.onReachedMaxAppCacheSize(newQuotum, totalUsedQuota, quotaUpdater);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        AppLog.info("html5", "onReceivedTitle:" + title);
        if (this.helper.titleController != null) {
            this.helper.titleController.onReceivedTitle(view, title);
        }
        super.onReceivedTitle(view, title);
    }
}
