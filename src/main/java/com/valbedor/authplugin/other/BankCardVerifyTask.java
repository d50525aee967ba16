/*
 * Builds one signed BankCardVerify request for a card number when the task is constructed. Once
 * executed, it sends that request on a worker thread and reads the answer back on the UI thread.
 * The request takes its session, merchant, terminal and auth-type fields from the shared
 * CPGlobaInfo values at construction time, so those must be set before the task is created. The
 * answer leads either to an error dialog or to DebitCardAuth.initView.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.os.AsyncTask;

import com.valbedor.authplugin.activity.DebitCardAuth;
import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;


/**
 * The last step of the start: asks the service about the card (BankCardVerify: its type, and
 * which of password and SMS the authentication takes), then shows the debit card screen's fields.
 */
public class BankCardVerifyTask extends AsyncTask {
    Activity activity;
    String requestXml = "";
    String signedRequest = "";

    /**
     * The card number goes into the XML as given, and the whole request is signed right away, so
     * later changes to CPGlobaInfo do not reach this request.
     */
    public BankCardVerifyTask(Activity activity, String cardNo) {
        this.activity = activity;
        requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + "<CpPay application=\"" + "BankCardVerify" + ".Req\" version=\"" + CPGlobaInfo.appVersion + "\" pluginVersion=\"" + CPGlobaInfo.pluginVersion + "\" terminalModel=\"" + CPGlobaInfo.terminalModel + "\" terminalOs=\"" + CPGlobaInfo.terminalOs + "\" pluginSerialNo=\"" + CPGlobaInfo.pluginSerialNo + "\" terminalPhysicalNo=\"" + CPGlobaInfo.terminalPhysicalNo + "\">" + "<sessionId>" + CPGlobaInfo.sessionId + "</sessionId>" + "<merchantId>" + CPGlobaInfo.merchantId + "</merchantId>" + "<cardNo>" + cardNo + "</cardNo>" + "<authType>" + CPGlobaInfo.authType + "</authType>" + "</CpPay>";
        try {
            signedRequest = Utils.signRequest(requestXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected SignVerifyResult requestVerify() {
        // The parser turns the service's XML answer into a SignVerifyResult; a null return is
        // treated below as a network timeout (9901).
        return RequestSender.exchange(activity, signedRequest, 200, new AuthXmlParser(), 3);
    }

    protected void handleVerifyResult(SignVerifyResult result) {
        // The stored response XML is cleared before branching. The progress dialog dismissed here
        // belongs to the DebitCardAuth screen, since this task shows none of its own.
        CPGlobaInfo.responseXml = null;
        if (activity instanceof DebitCardAuth && ((DebitCardAuth) activity).progressDialog != null) {
            ((DebitCardAuth) activity).progressDialog.dismiss();
        }
        if (result == null) {
            if (!activity.isFinishing()) {
                Utils.showErrorDialog(activity, "9901", "网络链接超时", null);
            }
        } else if (result.getCode() == null || result.getCode().equals("")) {
            // An empty result code means the parser found no result. A code and message stored in
            // KeyboardState are shown first, and 9903 (parse failed) is used only when that code
            // is empty too.
            if (KeyboardState.errorCode == null || KeyboardState.errorCode.equals("")) {
                if (!activity.isFinishing()) {
                    Utils.showErrorDialog(activity, "9903", "报文解析失败", null);
                }
            } else if (!activity.isFinishing()) {
                Utils.showErrorDialog(activity, KeyboardState.errorCode, KeyboardState.errorMessage, null);
            }
        } else if (result.getCode().equals("0000")) {
            if (activity instanceof DebitCardAuth) {
                ((DebitCardAuth) activity).initView();
            }
        } else {
            Utils.showErrorDialog(activity, result.getCode(), new StringBuilder("银行卡验证失败，").append(result.getMessage()).toString(), null);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestVerify();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleVerifyResult((SignVerifyResult) result);
    }
}
