/*
 * Opens the fund bar web page and fills the container's JS helper with fund context from the
 * launching Intent. init builds the URL from "commonurl" plus navigation parameters and records
 * the fund code and whether the launch came from a fund detail screen. loadContent falls back to
 * the configured fund bar address when no URL was given.
 */
package com.elveza.android.fund.base.webview;

import android.content.Intent;

import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.data.UrlBuilder;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.Hashtable;

public class JjbWebPage extends BaseWebPage {
    public FundBarUrlHandler fundBarHandler;

    @Override
    public void init() {
        if (this.activity != null && this.activity.getIntent() != null) {
            // Taken from the container before the Intent is read, so the fields set below land on
            // the same handler the container uses.
            this.fundBarHandler = this.container.getJsHelper();
            Intent intent = this.activity.getIntent();
            this.container.extraUrl = intent.getStringExtra("commonurl");
            if (this.container.extraUrl != null) {
                Hashtable<String, String> ht = UrlBuilder.buildNavParams(true);
                // A terminal=true entry is added only when the URL has no "terminal" text anywhere
                // in it.
                if (!this.container.extraUrl.contains("terminal")) {
                    ht.put("terminal", "true");
                }
                this.container.extraUrl = RequestParams.buildHashUrl(this.container.extraUrl, ht);
            }
            this.fundBarHandler.postId = intent.getStringExtra("fundcode");
            this.fundBarHandler.isFromFundDetail = intent.getBooleanExtra("isfromfunddetail", false);
            if (!TextFormatUtil.isEmptyValue(this.fundBarHandler.postId)) {
                // fundDetailCode is set only for launches from fund detail, while postId is set
                // whenever the extra exists.
                if (this.fundBarHandler.isFromFundDetail) {
                    this.fundBarHandler.fundDetailCode = this.fundBarHandler.postId;
                }
                // This is a static flag, so once any launch carries a fund code it reads true for
                // every handler instance.
                FundBarUrlHandler.fundBarLoaded = true;
            }
        }
        loadContent();
    }

    private void loadContent() {
        if (TextFormatUtil.isEmptyValue(this.container.extraUrl)) {
            this.container.extraUrl = UrlConfig.fundBarUrl;
        }
        DebugLogger.info("jjbar:contenturl:" + this.container.extraUrl);
        loadUrl();
    }

    protected void loadUrl() {
        this.container.getWebView().loadUrl(this.container.extraUrl);
    }

    @Override
    public String getPageType() {
        return "jjb";
    }
}
