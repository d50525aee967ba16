/*
 * Runs the resend-code countdown for the bank-card verify screen. onPreExecute loads the start
 * value and disables the resend text, and doInBackground ticks activity.remainingTime down once
 * per second while publishing progress. Each progress update redraws the remaining seconds. On
 * completion the task clears the activity's started flag and restores the clickable underlined
 * text. The remaining time lives on the activity, so the background thread and the UI thread share
 * that field.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.os.AsyncTask;
import android.text.Html;

/**
 * 重新发送验证码动作
 */
public class ResendCodeCountdownTask extends AsyncTask<Integer, Integer, Integer> {
    final FundOpenAccountRelevanceBankCardVerifyActivity activity;

    protected ResendCodeCountdownTask(FundOpenAccountRelevanceBankCardVerifyActivity context) {
        this.activity = context;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        return countdown(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        resetResendButton(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateCountdownDisplay(values);
    }

    @Override
    protected void onPreExecute() {
        // The countdown start value comes from getCountdownSeconds(), and the resend text is disabled
        // until the task finishes.
        activity.remainingTime = activity.getCountdownSeconds();
        activity.remindText.setEnabled(false);
        activity.remindText.setTextColor(0xff666666);
        activity.remindText.setText(Html.fromHtml("重发验证码" +
                "（<font color='#ff0000'>" + activity.remainingTime + "</font>秒）"));
        super.onPreExecute();
    }

    //倒计时
    protected Integer countdown(Integer... params) {
        // Each pass publishes, then decrements, then sleeps one second. A start of 3 publishes 3,
        // 2 and 1 and returns 0 after about three seconds. An interrupt only cuts the current
        // sleep short.
        while(activity.remainingTime > 0) {
            publishProgress(activity.remainingTime);
            activity.remainingTime --;
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return Integer.valueOf(0);

    }

    //恢复重发按钮的文字和颜色
    protected void resetResendButton(Integer integer) {
        activity.started = false;
        activity.remindText.setText(Html.fromHtml("<u>重发验证码</u"));
        activity.remindText.setTextColor(0xff0066cc);
        activity.remindText.setEnabled(true);
        super.onPostExecute(integer);
    }

    //更新倒计时
    protected void updateCountdownDisplay(Integer... values) {
        // The label shows the activity field rather than the published value, and stops updating
        // once that field reaches 0.
        if (activity.remainingTime>0) {
            activity.remindText.setEnabled(false);
            activity.remindText.setTextColor(0xff666666);
            activity.remindText.setText(Html.fromHtml("重发验证码" +
                    "（<font color='#ff0000'>" + activity.remainingTime + "</font>秒）"));
        }
        super.onProgressUpdate(values);
    }
}
