/*
 * Handles a dialog button on FundForgetPasswordStep2 by dismissing the current dialog through the
 * step's dialogUtil; it does nothing else.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.content.DialogInterface;

class Step2DismissListener
    implements android.content.DialogInterface.OnClickListener
{
    final FundForgetPasswordStep2 step;

    Step2DismissListener(FundForgetPasswordStep2 step)
    {
        this.step = step;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        step.dialogUtil.dismissDialog();
    }
}
