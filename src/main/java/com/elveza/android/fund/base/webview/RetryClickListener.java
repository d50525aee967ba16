package com.elveza.android.fund.base.webview;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final HtmlBridge helper;

    RetryClickListener(HtmlBridge bridge) {
        this.helper = bridge;
    }

    @Override
    public void onClick(View v) {
        this.helper.openSearch();
    }
}
