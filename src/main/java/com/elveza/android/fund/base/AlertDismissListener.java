/*
 * Cancels the dialog that AlertHandler shows when its button is tapped, and clears the owner's
 * errorDialog so AlertHandler can show another.
 */
package com.elveza.android.fund.base;

import android.content.DialogInterface;

class AlertDismissListener implements DialogInterface.OnClickListener {
    final AlertHandler parent;

    AlertDismissListener(AlertHandler parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        this.parent.owner.errorDialog = null;
    }
}
