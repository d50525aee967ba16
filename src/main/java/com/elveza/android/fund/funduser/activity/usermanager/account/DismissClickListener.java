package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

/**
 * The only button of the dialog built by DialogMessageHandler2. It closes the dialog and starts
 * nothing.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final DialogMessageHandler2 handler;

    DismissClickListener(DialogMessageHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
