/*
 * Asks the server to send a dynamic SMS code to a mobile number and tells the user the outcome.
 * The constructor builds and signs a GetDynamicSms request. doInBackground sends it, polls the
 * shared CPGlobaInfo.responseXml, and verifies and parses the reply with parse type 2.
 * onPostExecute shows a toast on code 0000 and an error dialog otherwise.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

import java.io.StringReader;
import java.util.Objects;

public class SmsRequestTask extends AsyncTask {
    Activity activity;
    String requestXml = "";
    String signedRequest = "";

    public SmsRequestTask(Activity activity, String mobileNo) {
        this.activity = activity;
        // CPGlobaInfo values are captured at construction, and the mobile number is the only
        // per-request value.
        requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + "<CpPay application=\"" + "GetDynamicSms" + ".Req\" version=\"" + CPGlobaInfo.appVersion + "\" pluginVersion=\"" + CPGlobaInfo.pluginVersion + "\" terminalModel=\"" + CPGlobaInfo.terminalModel + "\" terminalOs=\"" + CPGlobaInfo.terminalOs + "\" pluginSerialNo=\"" + CPGlobaInfo.pluginSerialNo + "\" terminalPhysicalNo=\"" + CPGlobaInfo.terminalPhysicalNo + "\">" + "<mobile>" + mobileNo + "</mobile>" + "</CpPay>";
        try {
            // If signing throws, signedRequest stays empty, and requestSms sends that empty body.
            signedRequest = Utils.signRequest(requestXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected SignVerifyResult requestSms(Integer... params) {
        ServerResponse serverResponse = Utils.sendRequest(KeyboardState.serverBase + "/cpServer", signedRequest);
        // serverResponse is published before send so the loop can detect a dropped request.
        CPGlobaInfo.requestSender = new RequestSender(activity);
        CPGlobaInfo.serverResponse = serverResponse;
        CPGlobaInfo.requestSender.send(serverResponse);
        // poll every 300 ms until the response arrives or the wait limit is reached
        int waitCount = 0;
        // The limit allows 301 sleeps of 300 ms, about 90 seconds.
        while (CPGlobaInfo.responseXml == null) {
            if (CPGlobaInfo.serverResponse == null) {
                CPGlobaInfo.serverResponse = null;
                return null;
            } else if (waitCount > 300) {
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
        // Replies that fail signature verification are cleared and answered with a result built
        // from an EmptyResponse.
        if (CPGlobaInfo.responseXml != null && !Utils.verifyResponse(CPGlobaInfo.responseXml)) {
            CPGlobaInfo.responseXml = null;
            return new SignVerifyResult(Objects.requireNonNull(new EmptyResponse()));
        }
        AuthXmlParser parser = new AuthXmlParser();
        try {
            parser.setParseType(2);
            parser.parse(new StringReader(CPGlobaInfo.responseXml));
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse exception yields null, which handleSmsResult shows as the network timeout
            // dialog.
            return null;
        }
        return parser.getResult();
    }

    protected void handleSmsResult(SignVerifyResult result) {
        // Cleared first so later tasks wait for their own reply.
        CPGlobaInfo.responseXml = null;
        if (result == null) {
            if (!this.activity.isFinishing()) {
                Utils.showDialog(this.activity, "9901", "网络链接超时", null);
            }
        } else if (result.getCode() == null || result.getCode().equals("")) {
            if (KeyboardState.errorCode == null || KeyboardState.errorCode.equals("")) {
                if (!this.activity.isFinishing()) {
                    Utils.showDialog(this.activity, "9903", "报文解析失败", null);
                }
            } else if (!this.activity.isFinishing()) {
                Utils.showDialog(this.activity, KeyboardState.errorCode, KeyboardState.errorMessage, null);
            }
        } else if (result.getCode().equals("0000")) {
            // Success only shows a toast, and no further task is started here.
            Toast.makeText(this.activity, "请注意查收短信", Toast.LENGTH_SHORT).show();
        } else if (!this.activity.isFinishing()) {
            Utils.showDialog(this.activity, result.getCode(), "获取短信验证码失败，" + result.getMessage(), null);
        }
    }

    @Override
    protected Object doInBackground(Object... proUnit) {
        // The task must be executed with an Integer[]; any other array type makes this cast throw
        // ClassCastException.
        return requestSms((Integer[]) proUnit);
    }

    @Override
    protected void onPostExecute(Object pro) {
        handleSmsResult((SignVerifyResult) pro);
    }
}
