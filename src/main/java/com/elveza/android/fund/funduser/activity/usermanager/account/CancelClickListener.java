/*
 * Closes the SMS-confirmation dialog built by VerifySmsHandler without sending a code; the stored
 * handler is not used.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final VerifySmsHandler handler;

    CancelClickListener(VerifySmsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
