/*
 * Close-button handler for the alert built by ShowMessageRunnable; a click cancels the dialog, and
 * cancelling also dismisses it.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final ShowMessageRunnable parent;

    DialogCancelListener(ShowMessageRunnable showMessageRunnable) {
        parent = showMessageRunnable;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
