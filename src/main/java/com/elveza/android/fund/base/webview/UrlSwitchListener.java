/*
 * Tab callback that loads one of the owner's two stored JavaScript strings into the host's web
 * view and logs it. Flag 0 loads switchTransitJs, flag 1 loads switchAllJs, and any other flag is
 * ignored.
 */
package com.elveza.android.fund.base.webview;

import com.elveza.android.fund.ui.TabClickCallback;
import com.elveza.android.fund.util.AppLog;

class UrlSwitchListener implements TabClickCallback {
    final SwitchTitleUrlHandler owner;

    UrlSwitchListener(SwitchTitleUrlHandler switchTitlePage) {
        this.owner = switchTitlePage;
    }

    @Override
    public void onTabClick(int flag) {
        switch (flag) {
            case 0:
                this.owner.host.getWebView().loadUrl(this.owner.switchTransitJs);
                AppLog.info(this.owner.switchTransitJs);
                return;
            case 1:
                this.owner.host.getWebView().loadUrl(this.owner.switchAllJs);
                AppLog.info(this.owner.switchAllJs);
                return;
            default:
                return;
        }
    }
}
