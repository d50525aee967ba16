/*
 * Runs the countdown for resending the SMS code on the second step. onPreExecute loads the
 * starting seconds into the shared step.countdownSeconds and disables the resend text. The
 * background loop then publishes and decrements that counter once a second, and each progress
 * update redraws the remaining seconds. At 0, onCountdownDone clears step.isSending and re-enables
 * the resend link.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.os.AsyncTask;
import android.text.Html;

public class ResendCodeTask extends AsyncTask<Integer, Integer, Integer> {

    final VerifySmsStep2 step;

    protected ResendCodeTask(VerifySmsStep2 step2) {
        step = step2;
    }

    protected Integer doInBackground(Integer... objects) {
        return runCountdown(objects);
    }

    protected void onPostExecute(Integer o) {
        onCountdownDone(o);
    }

    protected void onProgressUpdate(Integer... values) {
        showCountdownProgress(values);
    }

    protected void onPreExecute() {
        step.countdownSeconds = step.getCountdownSeconds();
        step.remindText.setEnabled(false);
        step.remindText.setTextColor(-10066330);
        step.remindText.setText(Html.fromHtml("重发短信认证码（<font color='#ff0000'>" + step.countdownSeconds + "</font>秒）"));
        super.onPreExecute();
    }

    protected Integer runCountdown(Integer... seconds) {
        // Example: starting at 3, the values 3, 2 and 1 are published about a second apart, and
        // the loop exits when the counter reaches 0.
        while (step.countdownSeconds > 0) {
            publishProgress(step.countdownSeconds);
            step.countdownSeconds--;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    protected void onCountdownDone(Integer integer) {
        step.isSending = false;
        step.remindText.setText(Html.fromHtml("<u>重发短信认证码</u"));
        step.remindText.setTextColor(-16750900);
        step.remindText.setEnabled(true);
        super.onPostExecute(integer);
    }

    protected void showCountdownProgress(Integer[] values) {
       // Reads the shared counter rather than values, so the number shown can be one below the one
       // published.
       if (step.countdownSeconds > 0) {
           step.remindText.setEnabled(false);
           step.remindText.setTextColor(-10066330);
           step.remindText.setText(Html.fromHtml("重发短信认证码（<font color='#ff0000'>" + step.countdownSeconds + "</font>秒）"));
       }
        super.onProgressUpdate(values);
    }
}
