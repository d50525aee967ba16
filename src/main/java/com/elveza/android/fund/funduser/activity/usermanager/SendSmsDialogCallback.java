/*
 * Verification-dialog callback in the second SMS step. It shows a "sending SMS" progress dialog,
 * then calls VerifySmsStep1.requestImageVerifyCode with the step's phone number, the mobile value
 * and the encoded code.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.app.Dialog;

import com.elveza.android.fund.funduser.ui.VerifyCallback;

class SendSmsDialogCallback implements VerifyCallback {
    final VerifySmsStep2 step;

    SendSmsDialogCallback(VerifySmsStep2 step2) {
        step = step2;
    }

    public void onVerify(Dialog dialog, String mobile, String step2Code) {
        step.showProgressDialog("短信发送中", true);
        VerifySmsStep1.requestImageVerifyCode(step, step.phoneNumber, mobile, step.encodeParam(step2Code));
    }
}
