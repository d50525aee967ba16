/*
 * Handles the send-code tap on FundForgetPasswordVerifySmsStep1. It logs the click and strips
 * spaces from the entered number, then shows a toast if the number is empty or invalid. Otherwise
 * it opens a two-button dialog that shows the number and passes the choice to
 * SendSmsConfirmListener or SendSmsCancelListener.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.view.View;
import android.widget.Toast;

import com.elveza.android.fund.funduser.StringIds;
import com.elveza.android.logevent.ClickEventLogger;

class SendSmsClickListener
    implements android.view.View.OnClickListener
{
    final FundForgetPasswordVerifySmsStep1 step;

    SendSmsClickListener(FundForgetPasswordVerifySmsStep1 step)
    {
        this.step = step;
    }

    @Override
    public void onClick(View v)
    {
        ClickEventLogger.logEventOld(step, "kh.phone.yzm");
        // Spaces are removed first, so "138 1234 5678" is checked as 13812345678.
        String phoneStr = step.phoneEditText.getText().toString().replaceAll(" ", "");
        if (phoneStr == null || "".equals(phoneStr))
        {
            Toast.makeText(step.getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else
        {
            if (!step.isValidPhone(phoneStr))
            {
                Toast.makeText(step.getApplicationContext(), "\u8BF7\u8F93\u5165\u5408\u6CD5\u7684\u624B\u673A\u53F7\u7801", Toast.LENGTH_SHORT).show();
                return;
            }
            // No request is sent here; only the confirm button of this dialog starts one.
            step.dialogUtil.showTwoButtonDialog(step.getString(StringIds.dialog_title), "\u793A\u4F8B\u5E73\u53F0\u5C06\u53D1\u9001\u9A8C\u8BC1\u77ED\u4FE1\u81F3\uFF1A\n" + phoneStr, "\u786E\u5B9A", "\u53D6\u6D88", new SendSmsConfirmListener(this), new SendSmsCancelListener(this)).show();
        }
    }
}
