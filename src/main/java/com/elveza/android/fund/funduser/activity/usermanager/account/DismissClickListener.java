package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

/**
 * The only button of the dialog built by AddCardDialogMessageHandler. It closes the dialog and starts
 * nothing.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final AddCardDialogMessageHandler handler;

    DismissClickListener(AddCardDialogMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
