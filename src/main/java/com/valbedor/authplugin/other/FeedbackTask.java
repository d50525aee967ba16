/*
 * Submits user feedback with ID and contact details as a signed GetFeedback request, reports the
 * outcome with toasts, and closes the activity on success. The constructor builds and signs the
 * XML, and onPreExecute shows a progress dialog that cannot be cancelled. doInBackground sends the
 * request, polls the shared CPGlobaInfo.responseXml, and verifies and parses the reply with parse
 * type 6. onPostExecute then dismisses the dialog and interprets the code.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

import java.io.StringReader;
import java.util.Objects;

public class FeedbackTask extends AsyncTask {
    ProgressDialog progressDialog;
    String requestXml = "";
    String signedRequest = "";
    Activity activity;

    public FeedbackTask(Activity activity, String feedback, String idType, String idNo, String realName, String mobileNo) {
        this.activity = activity;
        // Only the feedback text goes through Utils.encodeComments. The merchant, order, ID and
        // mobile values are inserted as given.
        requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + "<CpPay application=\"" + "GetFeedback" + ".Req\" version=\"" + CPGlobaInfo.appVersion + "\" pluginVersion=\"" + CPGlobaInfo.pluginVersion + "\" terminalModel=\"" + CPGlobaInfo.terminalModel + "\" terminalOs=\"" + CPGlobaInfo.terminalOs + "\" pluginSerialNo=\"" + CPGlobaInfo.pluginSerialNo + "\" terminalPhysicalNo=\"" + CPGlobaInfo.terminalPhysicalNo + "\">" + "<merchantId>" + CPGlobaInfo.merchantCode + "</merchantId>" + "<merchantOrderId>" + CPGlobaInfo.merchantOrderId + "</merchantOrderId>" + "<comments>" + Utils.encodeComments(feedback) + "</comments>" + "<idType>" + idType + "</idType>" + "<idNo>" + idNo + "</idNo>" + "<realName>" + realName + "</realName>" + "<mobileNumber>" + mobileNo + "</mobileNumber>" + "</CpPay>";
        try {
            // A signing exception leaves signedRequest empty, and requestFeedback sends that empty
            // value.
            signedRequest = Utils.signRequest(requestXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected SignVerifyResult requestFeedback(Integer... params) {
        // CPGlobaInfo.serverResponse is set before send so the loop below can tell when the
        // request has been dropped.
        ServerResponse serverResponse = Utils.sendRequest(KeyboardState.serverBase + "/cpServer", signedRequest);
        CPGlobaInfo.requestSender = new RequestSender(activity);
        CPGlobaInfo.serverResponse = serverResponse;
        CPGlobaInfo.requestSender.send(serverResponse);
        // poll every 300 ms until the response arrives or the wait limit is reached
        int waitCount = 0;
        // The limit here is 201 sleeps (waitCount 0 to 200), about 60 seconds.
        while (CPGlobaInfo.responseXml == null) {
            if (CPGlobaInfo.serverResponse == null) {
                CPGlobaInfo.serverResponse = null;
                return null;
            } else if (waitCount > 200) {
                break;
            } else {
                waitCount++;
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (CPGlobaInfo.responseXml == null) {
            return null;
        }
        // A reply that fails signature verification is discarded and replaced by a result built
        // from an EmptyResponse.
        if (CPGlobaInfo.responseXml != null && !Utils.verifyResponse(CPGlobaInfo.responseXml)) {
            CPGlobaInfo.responseXml = null;
            return new SignVerifyResult(Objects.requireNonNull(new EmptyResponse()));
        }
        AuthXmlParser parser = new AuthXmlParser();
        try {
            // Each request kind sets its own parse type before parsing, and this one uses 6.
            parser.setParseType(6);
            parser.parse(new StringReader(CPGlobaInfo.responseXml));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return parser.getResult();
    }

    protected void handleFeedbackResult(SignVerifyResult result) {
        // Clearing responseXml first keeps a later task's wait loop from reading this reply.
        CPGlobaInfo.responseXml = null;
        // progressDialog was created in onPreExecute, which AsyncTask runs before doInBackground,
        // so it is set by now.
        progressDialog.dismiss();
        if (result == null) {
            Toast.makeText(activity, "网络连接超时,请重试", Toast.LENGTH_SHORT).show();
        } else if (result.getCode() != null && !result.getCode().equals("")) {
            if (result.getCode().equals("0000")) {
                Toast.makeText(activity, "意见提交成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            Toast.makeText(activity, "意见提交失败，请重试", Toast.LENGTH_SHORT).show();
        } else {
            // With no result code, a stored KeyboardState error message is preferred over the
            // generic parse-failure text.
            if (KeyboardState.errorCode != null && !KeyboardState.errorCode.equals("")) {
                Toast.makeText(activity, KeyboardState.errorMessage + ",请重试", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "报文解析失败,请重试", Toast.LENGTH_SHORT).show();
            }
            // The error fields are reset so the next attempt does not repeat this message.
            KeyboardState.errorCode = "";
            KeyboardState.errorMessage = "";
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestFeedback((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleFeedbackResult((SignVerifyResult) result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("联网中,请稍后...");
        // The dialog cannot be cancelled, so the user cannot dismiss it while the request is
        // pending. Only handleFeedbackResult closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
