/*
 * Click listener that ignores the clicked view and forwards every click to the bridge's
 * openSearch().
 */
package com.elveza.android.fund.base.webview;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final HtmlBridge helper;

    SearchClickListener(HtmlBridge bridge) {
        this.helper = bridge;
    }

    @Override
    public void onClick(View v) {
        this.helper.openSearch();
    }
}
