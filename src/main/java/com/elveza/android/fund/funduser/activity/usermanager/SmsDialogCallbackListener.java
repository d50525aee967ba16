package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.DialogInterface;

/**
 * The button of the network-error dialog on the SMS step: closes the dialog so the code can be
 * entered or sent again.
 */
class SmsDialogCallbackListener implements DialogInterface.OnClickListener {
    final VerifySmsStep2 step;

    SmsDialogCallbackListener(VerifySmsStep2 step2) {
        step = step2;
    }

    public void onClick(DialogInterface dialog, int i) {
        step.dialogUtil.dismissDialog();
    }
}
