/*
 * Confirm button of VerifySmsHandler's dialog. It closes the dialog, sets the progress text and
 * calls requestContextId() on the activity.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;

class SendVerifyCodeListener implements DialogInterface.OnClickListener {
    final VerifySmsHandler handler;

    SendVerifyCodeListener(VerifySmsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.handler.activity.setProgressDialogText("发送手机验证...");
        this.handler.activity.requestContextId();
    }
}
