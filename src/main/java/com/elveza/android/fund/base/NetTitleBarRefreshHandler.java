/*
 * Shows the progress indicator of the owning screen's title bar whenever any message arrives; the
 * message itself is ignored.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;

class NetTitleBarRefreshHandler extends Handler {
    final BaseNetActivity owner;

    NetTitleBarRefreshHandler(BaseNetActivity baseNetActivity) {
        owner = baseNetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.getTitleBar().showProgress();
    }
}
