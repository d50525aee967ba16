/*
 * Handles the cancel button of the confirm dialog opened by SendSmsClickListener; it only
 * dismisses the dialog, so no SMS request is sent.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.content.DialogInterface;

class SendSmsCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    SendSmsCancelListener(SendSmsClickListener listener)
    {
        parentListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        parentListener.step.dialogUtil.dismissDialog();
    }

    final SendSmsClickListener parentListener;
}
