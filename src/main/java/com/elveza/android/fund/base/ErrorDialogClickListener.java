/*
 * Handles the confirm button of the error dialog built by ErrorDialogHandler: it cancels the
 * dialog and clears the activity's errorDialog reference.
 */
package com.elveza.android.fund.base;

import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogHandler owner;

    ErrorDialogClickListener(ErrorDialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        owner.owner.errorDialog = null;
    }
}
