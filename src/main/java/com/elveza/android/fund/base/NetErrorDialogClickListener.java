/*
 * Closes the network-error dialog when its OK button is pressed and clears the owner's dialog
 * field, so NetErrorDialogHandler can show the next error.
 */
package com.elveza.android.fund.base;

import android.content.DialogInterface;

class NetErrorDialogClickListener implements DialogInterface.OnClickListener {

    final NetErrorDialogHandler parent;

    NetErrorDialogClickListener(NetErrorDialogHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        parent.owner.progressDialog = null;
    }
}
