/*
 * Runs the plugin's Init exchange with the server and, on success, checks CPGlobaInfo.configData
 * before starting signature verification. The constructor signs an Init request carrying the
 * plugin version as configVersion, plus the merchant id. doInBackground sends it, waits on
 * CPGlobaInfo.responseXml, and verifies and parses the reply with parse type 1. onPostExecute
 * either shows an error dialog or launches SignVerifyTask. Non-empty configuration is accepted
 * only when a digest of it plus the terminal number equals CPGlobaInfo.configChecksum, and it is
 * saved before moving on.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.os.AsyncTask;

import com.valbedor.authplugin.activity.Initialize;
import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

import java.io.StringReader;
import java.util.Objects;

public class InitTask extends AsyncTask {
    Activity activity;
    String requestXml = "";
    String signedRequest = "";

    public InitTask(Activity activity) {
        this.activity = activity;
        // Unlike the other requests, this one has no pluginSerialNo attribute and sends
        // pluginVersion again as configVersion.
        this.requestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><CpPay application=\"" + "Init" + ".Req\" version=\"" + CPGlobaInfo.appVersion + "\" pluginVersion=\"" + CPGlobaInfo.pluginVersion + "\" terminalModel=\"" + CPGlobaInfo.terminalModel + "\" terminalOs=\"" + CPGlobaInfo.terminalOs + "\" terminalPhysicalNo=\"" + CPGlobaInfo.terminalPhysicalNo + "\"><configVersion>" + CPGlobaInfo.pluginVersion + "</configVersion><merchantId>" + CPGlobaInfo.merchantId + "</merchantId></CpPay>";
        try {
            // On a signing exception, signedRequest stays empty and is sent as is.
            this.signedRequest = Utils.signRequest(this.requestXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected SignVerifyResult requestInit(Integer... progress) {
        ServerResponse serverResponse = Utils.sendRequest(KeyboardState.serverBase + "/cpServer", this.signedRequest);
        // The shared sender and response are replaced for this request. serverResponse must be set
        // before send for the loop's dropped-request check.
        CPGlobaInfo.requestSender = new RequestSender(this.activity);
        CPGlobaInfo.serverResponse = serverResponse;
        CPGlobaInfo.requestSender.send(serverResponse);
        // poll every 300 ms until the response arrives or the wait limit is reached
        int waitCount = 0;
        // The loop waits at most 201 sleeps of 300 ms, about 60 seconds.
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
        if (CPGlobaInfo.responseXml != null) {
            // The reply is logged before verification, so rejected replies also appear in the log.
            Logger.log("AsyncInit=====>" + CPGlobaInfo.responseXml);
            if (!Utils.verifyResponse(CPGlobaInfo.responseXml)) {
                CPGlobaInfo.responseXml = null;
                return new SignVerifyResult(Objects.requireNonNull(new EmptyResponse()));
            }
        }
        AuthXmlParser parser = new AuthXmlParser();
        try {
            // A parse exception here only prints the trace. Unlike the other tasks, whatever
            // getResult holds is still returned rather than null.
            parser.setParseType(1);
            parser.parse(new StringReader(CPGlobaInfo.responseXml));
            Logger.log("AsyncInit=====>" + CPGlobaInfo.responseXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parser.getResult();
    }

    protected void handleInitResult(SignVerifyResult result) {
        // Cleared first so later request tasks wait for their own reply.
        CPGlobaInfo.responseXml = null;
        if (result == null) {
            if (!this.activity.isFinishing()) {
                Utils.showDialog(this.activity, "9901", "网络连接超时", null);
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
            // Missing or empty configuration is neither checked nor saved, and verification starts
            // directly.
            if (CPGlobaInfo.configData == null || CPGlobaInfo.configData.equals("")) {
                // statusText is updated only while Utils.configReady is false.
                if (!Utils.configReady) {
                    Initialize.statusText.setText("正在验证签名");
                }
                new SignVerifyTask(this.activity).execute(new Integer[0]);
            } else if (Utils.digest(String.valueOf(CPGlobaInfo.configData.trim()) + CPGlobaInfo.terminalPhysicalNo).equals(CPGlobaInfo.configChecksum)) {
                // The configuration is saved only after the checksum matches, and before
                // verification begins.
                Utils.saveConfig(this.activity, CPGlobaInfo.configData);
                if (!Utils.configReady) {
                    Initialize.statusText.setText("正在验证签名");
                }
                new SignVerifyTask(this.activity).execute(new Integer[0]);
            } else {
                // A checksum mismatch stops the flow with a 9902 dialog instead of starting
                // verification.
                Utils.showDialog(this.activity, "9902", "配置文件被篡改，请重新期启动插件", null);
            }
        } else {
            Utils.showDialog(this.activity, result.getCode(), "初始化失败，" + result.getMessage(), null);
        }
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object... params) {
        return requestInit((Integer[]) params);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        handleInitResult((SignVerifyResult) result);
    }
}
