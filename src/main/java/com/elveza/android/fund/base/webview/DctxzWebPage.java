/*
 * Loads the "commonurl" address from the launching Intent into the container's web view after
 * adding the shared app parameters, and hides the second right title button.
 */
package com.elveza.android.fund.base.webview;

import android.view.View;
import com.elveza.android.fund.util.data.UrlBuilder;
import com.elveza.android.fund.util.log.DebugLogger;

public class DctxzWebPage extends BaseWebPage {

    @Override
    public void init() {
        if (this.activity != null && this.activity.getIntent() != null) {
            // When the activity or Intent is missing, url stays as it was, and that value is what
            // gets built and loaded.
            this.url = this.activity.getIntent().getStringExtra("commonurl");
        }
        loadContent();
    }

    private void loadContent() {
        loadUrl();
    }

    protected void loadUrl() {
        this.container.extraUrl = UrlBuilder.buildUrlWithAppParams(this.url, true);
        this.container.titleBar.getRightSecondButton().setVisibility(View.GONE);
        DebugLogger.info("AAA", "url1--->" + this.container.extraUrl);
        this.container.webView.loadUrl(this.container.extraUrl);
    }

    @Override
    public String getPageType() {
        return "dctxz";
    }
}
