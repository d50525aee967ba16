/*
 * Handles the message dialog's confirm button: it cancels the dialog and clears messageDialog,
 * which lets MessageDialogHandler show the next message.
 */
package com.elveza.android.fund.base;

import android.content.DialogInterface;

class MessageDialogClickListener implements DialogInterface.OnClickListener {
    final MessageDialogHandler owner;

    MessageDialogClickListener(MessageDialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        owner.owner.messageDialog = null;
    }
}
