/*
 * Click handler that keeps the string given at construction and passes it to the bridge's
 * callJsDirect on every tap.
 */
package com.elveza.android.fund.base.webview;

import android.view.View;

class UrlClickListener implements View.OnClickListener {
    final HtmlBridge helper;
    final String url;

    UrlClickListener(HtmlBridge bridge, String url) {
        this.helper = bridge;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        this.helper.callJsDirect(this.url);
    }
}
