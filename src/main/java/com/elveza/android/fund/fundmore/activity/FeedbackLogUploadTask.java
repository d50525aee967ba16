/*
 * Background submission of the feedback form. onPreExecute shows a progress dialog, and
 * doInBackground calls sendFeedback; when that returns "1", it also uploads the encoded log
 * directory contents. onPostExecute dismisses the dialog, clears isSending and shows a message
 * that depends on the result.
 */
package com.elveza.android.fund.fundmore.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;

/** Sends the feedback and, on success, uploads the log directory contents. */
class FeedbackLogUploadTask extends AsyncTask {
    final FundFeekbackTestActivity activity;
    FeedbackLogUploadTask(FundFeekbackTestActivity activity) { this.activity = activity; }

    @Override
    protected Object doInBackground(Object[] features) {
        return uploadLogs((String[]) features);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleUploadResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showSubmitProgressDialog();
    }

    /**
     * The params are not read, and the result is sendFeedback's reply. Any exception from reading
     * or uploading the logs is printed and swallowed, so a "1" reply stays "1".
     */
    protected String uploadLogs(String... params) {
        String res = activity.sendFeedback();
        if ("1".equals(res)) {
            try {
                File file = activity.getLogDir();
                String content = activity.readFileEncoded(file);
                if (!TextUtils.isEmpty(content)) {
                    activity.uploadFile("http://203.0.113.10:8001/HandlerLogFile.ashx", content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            res = "1";
        }
        return res;
    }

    protected void handleUploadResult(String result) {
        super.onPostExecute(result);
        activity.dismissProgressDialog();
        // Clearing isSending lets FeedbackSubmitClickListener accept the next submit tap.
        activity.isSending = false;
        if ("1".equals(result)) {
            // The form is reset only when the result is "1", so after a failure the entered text
            // stays for another attempt.
            activity.resetForm();
            activity.showMessageDialog("提交成功");
        } else {
            activity.showMessageDialog("提交失败");
        }
    }
}
