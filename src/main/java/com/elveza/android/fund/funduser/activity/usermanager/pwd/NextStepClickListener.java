/*
 * Checks the new-password form of FundForgetPasswordStep2 on a tap. An empty repeat field or a
 * mismatch shows an alert closed by PasswordAlertCloseListener; otherwise isPasswordValid decides
 * whether resetPassword runs.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.view.View;

class NextStepClickListener
    implements android.view.View.OnClickListener
{
    final FundForgetPasswordStep2 step;

    NextStepClickListener(FundForgetPasswordStep2 step)
    {
        this.step = step;
    }

    @Override
    public void onClick(View v)
    {
        String newPassword = step.passwordEdit.getText().toString();
        if (step.repeatEdit.getText().length() == 0)
        {
            step.dialogUtil.showAlertDialog(null, "请重复您输入的密码！", "确定", new PasswordAlertCloseListener(this)).show();
        } else
        {
            // Compares the exact strings with no trimming, so "abc1 " and "abc1" count as
            // different.
            if (!newPassword.equals(step.repeatEdit.getText().toString()))
            {
                step.dialogUtil.showAlertDialog(null, "两次密码输入不匹配，请检查", "确定", new PasswordAlertCloseListener(this)).show();
                return;
            }
            // When validation passes it calls resetPassword, as in the other steps, instead of
            // starting a request here.
            if (step.isPasswordValid(newPassword))
                step.resetPassword();
        }
    }
}
