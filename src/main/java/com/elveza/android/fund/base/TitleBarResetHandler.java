/*
 * Resets the title bar's refresh state when hideProgress posts to it. If getTitleBar returns null
 * by then, the message does nothing.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.ui.titlebar.GTitleBar;

class TitleBarResetHandler extends Handler {
    final BaseRequestActivity owner;

    TitleBarResetHandler(BaseRequestActivity owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        GTitleBar titleBar = this.owner.getTitleBar();
        if (titleBar != null)
            titleBar.restoreRefreshState();
    }
}
