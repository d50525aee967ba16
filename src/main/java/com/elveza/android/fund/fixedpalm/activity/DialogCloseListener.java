/*
 * Positive-button handler for the error dialog built by ErrorDialogHandler; since that dialog is
 * non-cancelable, this cancel is its only way out.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;

class DialogCloseListener implements DialogInterface.OnClickListener {
    final ErrorDialogHandler owner;

    DialogCloseListener(ErrorDialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
