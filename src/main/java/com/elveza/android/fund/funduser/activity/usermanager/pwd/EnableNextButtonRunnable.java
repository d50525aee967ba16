/*
 * Sets the enabled state of the verify screen's title-bar right button. setNextButtonEnabled posts
 * it so the change runs on the UI thread.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

class EnableNextButtonRunnable
    implements Runnable
{
    EnableNextButtonRunnable(FundForgetPasswordVerifySmsStep2 step, boolean enable)
    {
        this.step = step;
        this.enable = enable;
    }

    @Override
    public void run()
    {
        step.titleBar.getRightButton().setEnabled(enable);
    }

    final FundForgetPasswordVerifySmsStep2 step;
    final boolean enable;
}
