/*
 * Opens a web page with a title, both taken from the launching Intent. init sets up the title bar
 * and picks "url" or else "commonurl". prepareUrl then adds navigation and client parameters
 * before loadUrl hands the result to the web view. onPostMessage puts the Intent title back on the
 * bar.
 */
package com.elveza.android.fund.base.webview;

import android.content.Intent;
import android.text.TextUtils;

import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.data.UrlBuilder;
import com.elveza.android.util.log.Logger;

import java.util.Hashtable;

public class TitledWebPage extends BaseWebPage {
    String title;

    @Override
    public void init() {
        // Without an activity or Intent, nothing is built or loaded.
        if (this.activity != null && this.activity.getIntent() != null) {
            Intent intent = this.activity.getIntent();
            TitleBarConfigurator.setupTitleBar(this.activity, this.container.getTitleBar(), 17, intent.getStringExtra("title"));
            this.title = intent.getStringExtra("title");
            this.container.getTitleBar().setTitleName(this.title);
            this.container.extraUrl = intent.getStringExtra("url");
            if (TextFormatUtil.isEmptyValue(this.container.extraUrl)) {
                this.container.extraUrl = intent.getStringExtra("commonurl");
            }
            prepareUrl();
            loadUrl();
        }
    }

    private void prepareUrl() {
        String url = this.container.extraUrl;
        if (!TextUtils.isEmpty(url)) {
            Hashtable<String, String> ht = UrlBuilder.buildNavParams(true);
            // These are plain substring checks: any URL containing "version" or "os" anywhere,
            // such as one with "hosts" in it, skips all three extra entries, while the navigation
            // parameters are still added.
            if (!(url.contains("version") || url.contains("os"))) {
                ht.put("version", AppUtils.getVersionName(this.activity));
                ht.put("os", "android");
                // The timestamp makes each built URL differ from the last.
                ht.put("random", String.valueOf(System.currentTimeMillis()));
            }
            this.container.extraUrl = UrlBuilder.buildRequestUrl(url, ht);
        }
    }

    protected void loadUrl() {
        Logger.info("url:" + this.container.extraUrl);
        // An empty URL is logged but not loaded.
        if (!TextUtils.isEmpty(this.container.extraUrl)) {
            this.container.getWebView().loadUrl(this.container.extraUrl);
        }
    }

    @Override
    public String getPageType() {
        return "";
    }

    @Override
    public void onPostMessage(String message) {
        // Ignores the message and reapplies the Intent title when one was given.
        if (!TextFormatUtil.isEmptyValue(this.title)) {
            this.container.getTitleBar().setTitleName(this.title);
        }
    }
}
