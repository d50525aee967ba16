/*
 * Dialog button handler for the second SMS step that cancels and then dismisses the clicked
 * dialog, so its cancel handling runs first.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final VerifySmsStep2 step;

    DismissDialogListener(VerifySmsStep2 step2) {
        step = step2;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
    }
}
