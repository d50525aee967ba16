/*
 * Shows the dialog telling the user to call the hotline. It builds the dialog once into
 * step.alertDialog and reuses it, and the positive button dials through HotlineDialClickListener.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.app.AlertDialog;

class HotlineDialogRunnable
    implements Runnable
{
    final FundForgetPasswordStep1 step;

    HotlineDialogRunnable(FundForgetPasswordStep1 step)
    {
        this.step = step;
    }

    @Override
    public void run()
    {
        if (step.alertDialog == null)
            step.alertDialog = (new AlertDialog.Builder(step)).setTitle("验证提示").setMessage("您尚未绑定手机，请拨打客服热线5550100 重置密码").setPositiveButton("拨打客服热线", new HotlineDialClickListener(this)).setNegativeButton("取消", null).create();
        if (step.alertDialog != null && !step.alertDialog.isShowing())
            step.alertDialog.show();
    }
}
