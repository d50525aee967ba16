/*
 * Cancels the alert that ErrorAlertHandler shows when its button is tapped, and clears the owner's
 * alertDialog reference.
 */
package com.elveza.android.fund.base;

import android.content.DialogInterface;

class ErrorAlertDismissListener implements DialogInterface.OnClickListener {
    final ErrorAlertHandler parent;

    ErrorAlertDismissListener(ErrorAlertHandler parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        this.parent.owner.alertDialog = null;
    }
}
