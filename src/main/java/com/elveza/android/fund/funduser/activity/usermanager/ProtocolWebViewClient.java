package com.elveza.android.fund.funduser.activity.usermanager;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the protocol pages in the screen's own WebView; once the transfer authorisation page has
 * loaded, the account fields are filled in (fillView).
 */
class ProtocolWebViewClient extends WebViewClient {
    final FundOpenAccountProtocolActivity activity;

    ProtocolWebViewClient(FundOpenAccountProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.transferAccount && !url.startsWith("javascript:")) {
            activity.fillView();
        }
    }
}
