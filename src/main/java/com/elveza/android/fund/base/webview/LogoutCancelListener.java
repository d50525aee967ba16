package com.elveza.android.fund.base.webview;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final HtmlLoginFragment owner;

    LogoutCancelListener(HtmlLoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.performLogout();
        dialog.dismiss();
    }
}
