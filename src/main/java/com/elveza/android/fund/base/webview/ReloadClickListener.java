/*
 * Click handler that reloads the page in the bridge's web view on every tap.
 */
package com.elveza.android.fund.base.webview;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final HtmlBridge helper;

    ReloadClickListener(HtmlBridge bridge) {
        this.helper = bridge;
    }

    @Override
    public void onClick(View v) {
        this.helper.webView.reload();
    }
}
