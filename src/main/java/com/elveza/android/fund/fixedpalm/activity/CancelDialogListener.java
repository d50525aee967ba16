/*
 * Dialog button handler for NextClickListener's failure prompt whose only action is cancelling the
 * dialog, so none of the reloads that RetryCancelListener starts run.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final NextClickListener owner;

    CancelDialogListener(NextClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
