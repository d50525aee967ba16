/*
 * Sends a signature verification request built from CPGlobaInfo fields and acts on the answer. The
 * constructor builds and encodes the XML on the calling thread. doInBackground posts it to
 * /cpServer, publishes the returned ServerResponse through CPGlobaInfo and a new
 * SellClickListener, and polls CPGlobaInfo.serverResult until other code fills it. onPostExecute
 * clears that field, then moves to card entry, starts a BankCardVerifyTask, or shows an error
 * dialog. Because these fields are static, two runs at once would read and clear each other's
 * serverResult.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.valbedor.authplugin.activity.Initialize;
import com.valbedor.authplugin.activity.InputBankCard;
import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

import java.io.StringReader;

public class SignVerifyTask extends AsyncTask {

    Activity activity;
    String requestXml = "";
    String responseXml = "";

    public SignVerifyTask(Activity activity) {
    	this.activity = activity;
        // Every value goes through escapeXml, so characters such as & or a quote in a user name
        // cannot break the element or attribute structure.
        requestXml = (new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"))
                .append("<CpPay application=\"SignVerify.Req\" version=\"")
                .append(escapeXml(CPGlobaInfo.version))
                .append("\" pluginVersion=\"").append(escapeXml(CPGlobaInfo.pluginVersion))
                .append("\" terminalModel=\"").append(escapeXml(CPGlobaInfo.terminalModel))
                .append("\" terminalOs=\"").append(escapeXml(CPGlobaInfo.terminalOs))
                .append("\" pluginSerialNo=\"").append(escapeXml(CPGlobaInfo.pluginSerialNo))
                .append("\" terminalPhysicalNo=\"").append(escapeXml(CPGlobaInfo.terminalPhysicalNo))
                .append("\">")
                .append("<appSysId>").append(escapeXml(CPGlobaInfo.appSysId)).append("</appSysId>")
                .append("<cardNo>").append(escapeXml(CPGlobaInfo.cardNo)).append("</cardNo>")
                .append("<certType>").append(escapeXml(CPGlobaInfo.certType)).append("</certType>")
                .append("<certNo>").append(escapeXml(CPGlobaInfo.certNo)).append("</certNo>")
                .append("<usrName>").append(escapeXml(CPGlobaInfo.userName)).append("</usrName>")
                .append("<cardPhone>").append(escapeXml(CPGlobaInfo.cardPhone)).append("</cardPhone>")
                .append("<sign>").append(escapeXml(CPGlobaInfo.sign)).append("</sign>")
                .append("</CpPay>").toString();
        try {
        	Logger.log("AsyncCheckSign urlcontent===>"+ requestXml);
            // The encoded form, not requestXml, is what requestSignVerify sends. If encoding
            // throws, responseXml keeps its initial value and that value is sent instead.
            responseXml = Utils.encodeRequest(requestXml);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    // Escapes a value for use in XML text and attribute values
    private static String escapeXml(Object value) {
        // String.valueOf turns a null field into the text "null" rather than failing. Example: a<b
        // & "c" becomes a&lt;b &amp; &quot;c&quot;.
        String text = String.valueOf(value);
        StringBuilder escaped = new StringBuilder(text.length());
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            switch (ch) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&apos;");
                    break;
                default:
                    escaped.append(ch);
            }
        }
        return escaped.toString();
    }

    protected SignVerifyResult requestSignVerify(Integer params[]) {
    	// resp is stored both in CPGlobaInfo.serverResponse and on the new SellClickListener
    	// before polling starts.
    	ServerResponse resp = Utils.sendRequest((new StringBuilder(
                String.valueOf(KeyboardState.baseUrl))).append("/cpServer").toString(), responseXml);
        CPGlobaInfo.sellClickListener = new SellClickListener(activity);
        CPGlobaInfo.serverResponse = resp;
        CPGlobaInfo.sellClickListener.setResponse(resp);
        int index = 0;
        // Poll for the server's answer, up to about 90 seconds
        do {
            // The loop never sets serverResult itself. It ends when another thread writes that
            // field, or returns null at once if serverResponse is null.
            if (CPGlobaInfo.serverResult != null) {
                break;
            }
            if (CPGlobaInfo.serverResponse == null) {
                CPGlobaInfo.serverResponse = null;
                return null;
            }
            // index is checked before it is incremented, so the loop breaks at index 301 after 301
            // sleeps of 300 ms, about 90.3 s.
            if (index > 300)
                break;
            index++;
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (true);
        AuthXmlParser parser;
        SignVerifyResult result;
        // There are three outcomes. No answer yields null. An answer rejected by isValidResponse
        // is cleared and yields a SignVerifyResult around a new EmptyResponse. Anything else is
        // parsed, and a parse failure also yields null.
        if (CPGlobaInfo.serverResult == null) {
            result = null;
        } else if (CPGlobaInfo.serverResult != null && !Utils.isValidResponse(CPGlobaInfo.serverResult)) {
            CPGlobaInfo.serverResult = null;
            result = new SignVerifyResult(new EmptyResponse());
        } else {
            parser = new AuthXmlParser();
            try {
            	Logger.log("AsyncCheckSign 结果===>"+CPGlobaInfo.serverResult);
                parser.parse(new StringReader(CPGlobaInfo.serverResult));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            result = parser.getSignVerifyResult();
        }

        return result;
    }

    protected void handleSignResult(SignVerifyResult result) {
        // Clearing first keeps a later run's poll from breaking at once on this run's answer.
        CPGlobaInfo.serverResult = null;
        // A null result, from a timeout, a null response or a failed parse, shows the 9901 error
        // unless the activity is closing.
        if (result == null) {
            if (!activity.isFinishing())
                Utils.showErrorDialog(activity, "9901", "\u7F51\u7EDC\u94FE\u63A5\u8D85\u65F6", null);
        } else if (result.getCode() != null && !result.getCode().equals("")) {
            // Only 0000 continues the flow. With no card number on file, the user is sent to
            // InputBankCard and this activity finishes; otherwise the known number goes straight
            // to BankCardVerifyTask.
            if (result.getCode().equals("0000")) {
                if (CPGlobaInfo.cardNo == null || CPGlobaInfo.cardNo.equals("")) {
                    CPGlobaInfo.needInputCard = true;
                    Intent intent = new Intent(activity, InputBankCard.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    CPGlobaInfo.needInputCard = false;
                    // In silent mode the shared status text on Initialize is left untouched.
                    if (!Utils.silentMode)
                        Initialize.statusText.setText("\u6B63\u5728\u9A8C\u8BC1\u94F6\u884C\u5361\u4FE1\u606F");
                    (new BankCardVerifyTask(activity, CPGlobaInfo.cardNo)).execute(new Integer[0]);
                }
            } else {
                // Any other non-empty code is shown with the server's message appended to a fixed
                // prefix.
                Utils.showErrorDialog(activity, result.getCode(),
                        (new StringBuilder("\u5546\u6237\u9A8C\u7B7E\u5931\u8D25\uFF0C")).append(
                                result.getMessage()).toString(), null);
            }
        } else if (KeyboardState.errorCode != null && !KeyboardState.errorCode.equals("")) {
            // When the result has no code, an error stored in KeyboardState is shown here;
            // otherwise the generic 9903 parse error follows.
            if (!activity.isFinishing())
                Utils.showErrorDialog(activity, KeyboardState.errorCode, KeyboardState.errorMessage, null);
        } else if (!activity.isFinishing())
            Utils.showErrorDialog(activity, "9903", "\u62A5\u6587\u89E3\u6790\u5931\u8D25", null);

    }

    protected Object doInBackground(Object params[]) {
        // This runs on a worker thread, so the poll of up to 90 s never blocks the UI.
        // onPostExecute then runs on the UI thread, where dialogs and activity starts are allowed.
        return requestSignVerify((Integer[]) params);
    }

    protected void onPostExecute(Object result) {
        handleSignResult((SignVerifyResult) result);
    }
}
