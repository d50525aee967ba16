/*
 * Handles the OK button of the sent notice shown by ResendSmsRunnable; it closes the notice
 * through the verify screen's dialogUtil, reached via the runnable.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.content.DialogInterface;

class ResendSmsDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    ResendSmsDismissListener(ResendSmsRunnable runnable)
    {
        parentListener = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        parentListener.step.dialogUtil.dismissDialog();
    }

    final ResendSmsRunnable parentListener;
}
