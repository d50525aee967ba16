/*
 * Handles the confirm button by starting the first code SMS from FundForgetPasswordVerifySmsStep1
 * and then closing the confirm dialog.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.content.DialogInterface;

class SendSmsConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    SendSmsConfirmListener(SendSmsClickListener listener)
    {
        parentListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The number is read again from the field and kept in phoneNumber, which httpCompleted
        // later passes to the next screen.
        parentListener.step.phoneNumber = parentListener.step.phoneEditText.getText().toString().replaceAll(" ", "");
        parentListener.step.showProgressDialog("短信发送中", true);
        parentListener.step.requestSendSms(parentListener.step.phoneNumber);
        parentListener.step.dialogUtil.dismissDialog();
    }

    final SendSmsClickListener parentListener;
}
