/*
 * Close button of the verify-failure dialog: it cancels the dialog and then closes the progress
 * dialog of the activity held by the owning VerifyFailureHandler.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class VerifyCloseClickListener implements DialogInterface.OnClickListener {
    final VerifyFailureHandler handler;

    VerifyCloseClickListener(VerifyFailureHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        handler.activity.closeProgressDialog();
    }
}
