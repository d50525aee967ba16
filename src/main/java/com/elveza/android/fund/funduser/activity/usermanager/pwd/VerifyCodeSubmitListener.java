/*
 * Handles the submit tap for the SMS code on FundForgetPasswordVerifySmsStep2. It logs the tap,
 * then shows a toast if the trimmed code is empty and otherwise calls verifyOpenAccountCode.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.view.View;
import android.widget.Toast;

import com.elveza.android.logevent.ClickEventLogger;

class VerifyCodeSubmitListener
    implements android.view.View.OnClickListener
{
    final FundForgetPasswordVerifySmsStep2 step;

    VerifyCodeSubmitListener(FundForgetPasswordVerifySmsStep2 step)
    {
        this.step = step;
    }

    @Override
    public void onClick(View v)
    {
        ClickEventLogger.logEventOld(step, "kh.sryzm.tj");
        String ramain = step.codeEditText.getText().toString().trim();
        // The check uses the trimmed text, so a code made only of spaces counts as empty.
        if (ramain == null || "".equals(ramain))
            Toast.makeText(step.getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
        else
            step.verifyOpenAccountCode();
    }
}
