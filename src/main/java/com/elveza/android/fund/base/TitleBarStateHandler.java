/*
 * Handler that changes the owner's title bar refresh state: what 0 restores it and what 1 resets
 * it. Other codes, or a null title bar, do nothing.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.ui.titlebar.GTitleBar;

class TitleBarStateHandler extends Handler {
    final BaseNetActivity owner;

    TitleBarStateHandler(BaseNetActivity baseNetActivity) {
        owner = baseNetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        GTitleBar titlebar = owner.getTitleBar();
        if (titlebar != null) {
            if (msg.what == 0) {
                titlebar.restoreRefreshState();
            } else if (msg.what == 1) {
                titlebar.resetRefreshState();
            }
        }
    }
}
