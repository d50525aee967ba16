/*
 * Loads the points page into the container. A "jf_gopage" extra can open a sub-page, and a
 * "commonurl" extra replaces the address entirely.
 */
package com.elveza.android.fund.base.webview;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.data.UrlBuilder;
import com.elveza.android.fund.util.log.DebugLogger;

public class PointSystemWebPage extends BaseWebPage {
    private String pageParam = "";

    @Override
    public void init() {
        if (this.activity != null && this.activity.getIntent() != null) {
            Intent intent = this.activity.getIntent();
            if (intent != null) {
                Bundle bun = intent.getExtras();
                // The bundle value wins when it is non-empty; otherwise the direct extra is used,
                // which may be null.
                if (bun != null && !TextFormatUtil.isEmptyValue(bun.getString("jf_gopage"))) {
                    this.pageParam = bun.getString("jf_gopage");
                } else {
                    this.pageParam = intent.getStringExtra("jf_gopage");
                }
                if (bun != null) {
                    this.url = bun.getString("commonurl");
                }
            }
        }
        loadContent();
    }

    private void loadContent() {
        loadUrl();
    }

    protected void loadUrl() {
        this.container.extraUrl = UrlConfig.pointUrl;
        if (!TextFormatUtil.isEmptyValue(this.pageParam)) {
            // The sub-page is added as a fragment before the app parameters; for example, pointUrl
            // "P" with pageParam "x" becomes "P#x" and then has the app query appended.
            this.container.extraUrl += "#" + this.pageParam;
        }
        // App parameters are appended only when the address has no "?" yet.
        if (!this.container.extraUrl.contains("?")) {
            this.container.extraUrl += UrlBuilder.buildAppUrl(true);
        }
        if (!TextFormatUtil.isEmptyValue(this.url)) {
            // A non-empty commonurl replaces everything built above, with no parameters added.
            this.container.extraUrl = this.url;
        }
        DebugLogger.info("PointSystem:url--->" + this.container.extraUrl);
        this.container.getWebView().loadUrl(this.container.extraUrl);
    }

    @Override
    public String getPageType() {
        return "jfxt";
    }
}
