/*
 * Starts the title bar's progress display. It relies on getTitleBar still returning a bar when the
 * message runs.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;

class TitleBarRefreshHandler extends Handler {

    final FundBaseActivity owner;

    TitleBarRefreshHandler(FundBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.getTitleBar().showProgress();
    }

}
