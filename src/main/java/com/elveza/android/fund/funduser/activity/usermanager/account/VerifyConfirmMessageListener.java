/*
 * Dialog button listener that forwards the stored object to the activity's messageHandler as a
 * message with what set to 3750, then dismisses the dialog through dialogHelper.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;
import android.os.Message;

class VerifyConfirmMessageListener implements DialogInterface.OnClickListener {
    final FundOpenAccountRelevanceBankCardVerifyActivity activity;
    final Object message;

    VerifyConfirmMessageListener(FundOpenAccountRelevanceBankCardVerifyActivity activity, Object message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Message msg = new Message();
        msg.what = 3750;
        msg.obj = message;
        // sendMessage only queues the message, so the dismiss below runs before the message is
        // handled.
        activity.messageHandler.sendMessage(msg);
        activity.dialogHelper.dismissDialog();
    }
}
