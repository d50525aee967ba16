/*
 * closeProgress() posts this when the activity has a title bar. The bar is looked up again when
 * the message runs, and restoring its refresh state is skipped if it is now null.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.ui.titlebar.GTitleBar;

class TitleBarCloseHandler extends Handler {

    final FundBaseActivity owner;

    TitleBarCloseHandler(FundBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        GTitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.restoreRefreshState();
        }
    }

}
