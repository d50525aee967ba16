/*
 * Click handler that opens the share panel through the bridge's share helper, but only when the
 * bridge's login check passes; otherwise a tap does nothing.
 */
package com.elveza.android.fund.base.webview;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final HtmlBridge helper;

    ActionClickListener(HtmlBridge bridge) {
        this.helper = bridge;
    }

    @Override
    public void onClick(View v) {
        if (this.helper.checkLogin()) {
            this.helper.shareHelper.showShare();
        }
    }
}
