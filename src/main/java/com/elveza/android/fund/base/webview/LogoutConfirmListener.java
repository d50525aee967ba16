/*
 * Dialog click handler that runs the owning fragment's logout and then closes the dialog; both the
 * logout confirmation and the plain message dialog use it.
 */
package com.elveza.android.fund.base.webview;

import android.content.DialogInterface;

/**
 * 确定退出dialog的回调
 * 
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final HtmlLoginFragment owner;

    LogoutConfirmListener(HtmlLoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.performLogout();
        dialog.dismiss();
    }
}
