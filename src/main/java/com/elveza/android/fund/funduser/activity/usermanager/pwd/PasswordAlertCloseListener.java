/*
 * Handles the OK button of NextStepClickListener's password alerts; it reaches dialogUtil through
 * the parent listener's step and dismisses the current dialog.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.content.DialogInterface;

class PasswordAlertCloseListener
    implements android.content.DialogInterface.OnClickListener
{
    PasswordAlertCloseListener(NextStepClickListener listener)
    {
        parentListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        parentListener.step.dialogUtil.dismissDialog();
    }

    final NextStepClickListener parentListener;
}
