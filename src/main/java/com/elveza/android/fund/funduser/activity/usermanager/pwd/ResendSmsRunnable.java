/*
 * Runs on the UI thread after a successful resend: shows a sent notice and restarts the verify
 * screen's countdown.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

class ResendSmsRunnable
    implements Runnable
{
    final FundForgetPasswordVerifySmsStep2 step;

    ResendSmsRunnable(FundForgetPasswordVerifySmsStep2 step)
    {
        this.step = step;
    }

    @Override
    public void run()
    {
        step.dialogUtil.showDialog(step.dialogUtil.showAlertDialog(null, "短信已发送", "确定", new ResendSmsDismissListener(this)));
        step.startCountdown();
    }
}
