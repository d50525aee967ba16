/*
 * Sends the card authentication itself. The constructor builds and signs a Pay request from the
 * shared CPGlobaInfo session, order and card values plus the identity, PIN, CVN2, expiry, mobile
 * and SMS code it is given. Executing the task shows a modal progress dialog and exchanges the
 * request on a worker thread. Back on the UI thread, it dismisses the dialog and shows a success
 * or error dialog. Unlike BankCardVerifyTask, it owns its progress dialog.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;


/**
 * Sends the signed Pay request (the card authentication itself) with the card, the holder's
 * identity and the encrypted PIN; on "0000" the request ends in success, otherwise the service's
 * message is shown.
 */
public class PaymentTask extends AsyncTask {
    Activity activity;
    ProgressDialog progressDialog;
    String requestXml = "";
    String signedRequest = "";
    /**
     * Filled only after a non-null answer, from the parsed merchantOrderId, cardNo, respCode and
     * respDesc; it stays null when the exchange returns nothing.
     */
    OrderDetail orderDetail;

    public PaymentTask(Activity activity, String idType, String idNo, String realName, String pin,
                       String cvn2, String expireDate, String mobile, String smsCode, String reserved) {
        this.activity = activity;
        // Each argument is concatenated into the XML as given, so a null argument appears as the
        // text "null" inside its element.
        requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + "<CpPay application=\"" + "Pay" + ".Req\" version=\"" + CPGlobaInfo.appVersion + "\" pluginVersion=\"" + CPGlobaInfo.pluginVersion + "\" terminalModel=\"" + CPGlobaInfo.terminalModel + "\" terminalOs=\"" + CPGlobaInfo.terminalOs + "\" pluginSerialNo=\"" + CPGlobaInfo.pluginSerialNo + "\" terminalPhysicalNo=\"" + CPGlobaInfo.terminalPhysicalNo + "\">" + "<sessionId>" + CPGlobaInfo.sessionId + "</sessionId>" + "<merchantId>" + CPGlobaInfo.merchantId + "</merchantId>" + "<merchantOrderId>" + CPGlobaInfo.merchantOrderId + "</merchantOrderId>" + "<transType>" + CPGlobaInfo.transType + "</transType>" + "<cardNo>" + CPGlobaInfo.cardNo + "</cardNo>" + "<idType>" + idType + "</idType>" + "<idNo>" + idNo + "</idNo>" + "<realName>" + realName + "</realName>" + "<pin>" + pin + "</pin>" + "<cvn2>" + cvn2 + "</cvn2>" + "<expireDate>" + expireDate + "</expireDate>" + "<mobile>" + mobile + "</mobile>" + "<smsCode>" + smsCode + "</smsCode>" + "<reserved>" + reserved + "</reserved>" + "</CpPay>";
        try {
            signedRequest = Utils.signRequest(requestXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected SignVerifyResult requestPay() {
        AuthXmlParser parser = new AuthXmlParser();
        // The parser instance is kept so that the values it read from the answer can be taken out
        // below, once the exchange has returned.
        SignVerifyResult result = RequestSender.exchange(activity, signedRequest, 300, parser, 4);
        if (result == null) {
            return null;
        }
        orderDetail = new OrderDetail(new EmptyResponse());
        orderDetail.setOrderId(parser.getValue("merchantOrderId"));
        orderDetail.setAccountNo(parser.getValue("cardNo"));
        orderDetail.setRespCode(parser.getValue("respCode"));
        orderDetail.setRespDesc(parser.getValue("respDesc"));
        return result;
    }

    protected void handlePayResult(SignVerifyResult result) {
        // The error handling mirrors BankCardVerifyTask but goes through Utils.showDialog: 9901
        // marks a null answer and 9903 an answer the parser could not read.
        CPGlobaInfo.responseXml = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (result == null) {
            if (!activity.isFinishing()) {
                Utils.showDialog(activity, "9901", "网络链接超时", null);
            }
        } else if (result.getCode() == null || result.getCode().equals("")) {
            // When no result code came back, a code and message left in KeyboardState by the
            // parser win over the generic 9903.
            if (KeyboardState.errorCode == null || KeyboardState.errorCode.equals("")) {
                if (!activity.isFinishing()) {
                    Utils.showDialog(activity, "9903", "报文解析失败", null);
                }
            } else if (!activity.isFinishing()) {
                Utils.showDialog(activity, KeyboardState.errorCode, KeyboardState.errorMessage, null);
            }
        } else if (result.getCode().equals("0000")) {
            // Only code "0000" counts as success; any other code is shown with the service's
            // message appended to the failure text.
            Utils.showSuccessDialog(activity, "银行卡认证成功");
        } else {
            Utils.showDialog(activity, result.getCode(), new StringBuilder("银行卡认证失败，").append(result.getMessage()).toString(), null);
        }
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在认证,请稍后...");
        // The dialog is not cancelable, so the back key cannot dismiss it; only handlePayResult in
        // onPostExecute does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestPay();
    }

    @Override
    protected void onPostExecute(Object result) {
        handlePayResult((SignVerifyResult) result);
    }
}
