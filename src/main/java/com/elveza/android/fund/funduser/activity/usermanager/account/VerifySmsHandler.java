/*
 * For each message, builds a dialog that cannot be cancelled and asks the user to confirm sending
 * a verification SMS to the phone number in message.obj. Its cancel button, CancelClickListener,
 * only closes the dialog. Its confirm button, SendVerifyCodeListener, starts the code request.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class VerifySmsHandler extends Handler {
    final FundAddCardRelevanceBankCardActivity activity;

    VerifySmsHandler(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message message) {
        // requestSuccess is cleared each time the prompt appears.
        this.activity.requestSuccess = false;
        // message.obj must be a String, or this cast throws ClassCastException.
        String phoneNumber = (String) message.obj;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage("示例平台将发送验证短信至:\n" + phoneNumber).setCancelable(false).setPositiveButton("取消", new CancelClickListener(this)).setNegativeButton("确定", new SendVerifyCodeListener(this));
        // The new dialog replaces any earlier one held in errorDialog.
        this.activity.errorDialog = builder.create();
        this.activity.errorDialog.show();
        if (!this.activity.errorDialog.isShowing()) {
            this.activity.errorDialog.show();
        }

        super.handleMessage(message);
    }
}
