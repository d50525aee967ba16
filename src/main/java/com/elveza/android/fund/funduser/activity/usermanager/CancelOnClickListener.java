/*
 * Dialog button handler that only cancels the dialog whose button was clicked, which also runs
 * that dialog's cancel handling.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

class CancelOnClickListener implements DialogInterface.OnClickListener {
    final DialogHandler owner;

    CancelOnClickListener(DialogHandler handler) {
        owner = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
