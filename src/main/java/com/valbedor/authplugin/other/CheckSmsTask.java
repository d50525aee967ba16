/*
 * Sends a signed CheckDynamicSms request for the mobile number in an SMS authentication record. If
 * the server answers 0000, it starts a PaymentTask with that record's card and identity data. The
 * constructor builds and signs the XML, and doInBackground sends it, waits on the shared
 * CPGlobaInfo fields for the reply, then verifies and parses it. onPostExecute turns the result
 * into an error dialog or the next step. CPGlobaInfo.responseXml and the KeyboardState error
 * fields are shared with the other request tasks.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.os.AsyncTask;

import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

import java.io.StringReader;
import java.util.Objects;

public class CheckSmsTask extends AsyncTask {
    String requestXml = "";
    String signedRequest = "";
    Activity activity;
    private DebitCardAuthInfo smsParams;
    private String sessionKey;

    public CheckSmsTask(Activity activity, String mobileMac, DebitCardAuthInfo smsParams, String sessionKey) {
        this.activity = activity;
        this.smsParams = smsParams;
        this.sessionKey = sessionKey;
        // CPGlobaInfo values are read here at construction, so they must be set before the task is
        // created. Only the mobile number comes from smsParams.
        requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + "<CpPay application=\"" + "CheckDynamicSms" + ".Req\" version=\"" + CPGlobaInfo.appVersion + "\" pluginVersion=\"" + CPGlobaInfo.pluginVersion + "\" terminalModel=\"" + CPGlobaInfo.terminalModel + "\" terminalOs=\"" + CPGlobaInfo.terminalOs + "\" pluginSerialNo=\"" + CPGlobaInfo.pluginSerialNo + "\" terminalPhysicalNo=\"" + CPGlobaInfo.terminalPhysicalNo + "\">" + "<appSysId>" + CPGlobaInfo.merchantId + "</appSysId>" + "<mobile>" + smsParams.getMobile() + "</mobile>" + "<mobileMac>" + mobileMac + "</mobileMac>" + "</CpPay>";
        try {
            Logger.log("AsyncCheckSms urlcontent===>" + requestXml);
            // If signing throws, only the trace is printed, and signedRequest keeps its initial
            // empty value, which requestCheck then sends.
            signedRequest = Utils.signRequest(requestXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This runs on the background thread. It returns null on a dropped reply, a timeout or a parse
     * error, and handleCheckResult shows all three as a network timeout.
     */
    protected SignVerifyResult requestCheck(Integer... progress) {
        ServerResponse serverResponse = Utils.sendRequest(KeyboardState.serverBase + "/cpServer", signedRequest);
        // The sender and response are stored globally before send, because the wait loop below
        // watches CPGlobaInfo.serverResponse to detect a dropped request.
        CPGlobaInfo.requestSender = new RequestSender(activity);
        CPGlobaInfo.serverResponse = serverResponse;
        CPGlobaInfo.requestSender.send(serverResponse);
        // poll every 300 ms until the response arrives or the wait limit is reached
        int waitCount = 0;
        // The limit allows 301 sleeps (waitCount 0 to 300), about 90 seconds, before giving up.
        while (CPGlobaInfo.responseXml == null) {
            // If CPGlobaInfo.serverResponse has been cleared while waiting, the request is
            // abandoned with null.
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
        // When the signature check fails, the reply is cleared so later tasks do not read it, and
        // a result built from an EmptyResponse is returned instead of a parsed one.
        if (CPGlobaInfo.responseXml != null && !Utils.verifyResponse(CPGlobaInfo.responseXml)) {
            CPGlobaInfo.responseXml = null;
            return new SignVerifyResult(Objects.requireNonNull(new EmptyResponse()));
        }
        // Unlike the other request tasks, this one sets no parse type, so the parser runs with
        // whatever type it starts with.
        AuthXmlParser parser = new AuthXmlParser();
        try {
            Logger.log("AsyncCheckSign 结果===>" + CPGlobaInfo.responseXml);
            parser.parse(new StringReader(CPGlobaInfo.responseXml));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return parser.getResult();
    }

    /**
     * This runs on the UI thread. responseXml is cleared first so the next task's wait loop does
     * not pick up this reply.
     */
    protected void handleCheckResult(SignVerifyResult result) {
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
            new PaymentTask(this.activity, this.smsParams.getCardNo(), this.smsParams.getIdNo(), this.smsParams.getRealName(), this.sessionKey, "", "", this.smsParams.getMobile(), "", "").execute(new Integer[0]);
        } else {
            Utils.showDialog(this.activity, result.getCode(), "短信验证失败，" + result.getMessage(), null);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast requires the task to be executed with an Integer[] such as new Integer[0]; any
        // other array type throws ClassCastException.
        return requestCheck((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleCheckResult((SignVerifyResult) result);
    }
}
