package com.valbedor.authplugin.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.PrefsHelper;
import com.valbedor.authplugin.other.ActivityFinishListener;
import com.valbedor.authplugin.other.Base64Util;
import com.valbedor.authplugin.other.ExitClickListener;
import com.valbedor.authplugin.other.KeyboardState;
import com.valbedor.authplugin.other.Md5Utils;
import com.valbedor.authplugin.other.RespCodeClickListener;
import com.valbedor.authplugin.other.ResultClickListener;
import com.valbedor.authplugin.other.ServerResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The plugin's helpers: resources by name (the plugin's layouts and ids are looked up in the host
 * app's package), the request and response wrapping of the authentication service, the result
 * handed back to the merchant (resultXml) and its dialogs.
 * <p>
 * Wire form: a request is posted as form fields, requestXml (the XML in Base64) and, for a signed
 * request, sign (the MD5 of the XML, hex); a response is the XML itself, whose last element
 * &lt;sign&gt; holds the MD5 of the text before it.
 */
public class Utils {
    public static String packageName = "";
    public static Context appContext;
    /** The result for the merchant: &lt;respCode&gt; and &lt;respDesc&gt;. */
    public static String resultXml = "";
    public static String resultMsg = "";
    /** True until the plugin's first screen has been entered for this request. */
    public static boolean firstEntry = true;
    /** True when no status screen (Initialize) shows the progress; the calling screen does. */
    public static boolean silentMode = true;
    /** True when the configuration is in place and the Initialize status screen is not used. */
    public static boolean configReady = true;

    private static long lastClickTime = 0;

    public static void setPackageName(String name) {
        packageName = name;
    }

    /**
     * Keeps the application context and points the plugin at the authentication service under the
     * app's saved server address (AppEnvironment), at /CardAuth.
     */
    public static void initContext(Context context) {
        appContext = context.getApplicationContext();
        String base = AppEnvironment.getInstance(appContext).getCurrentAddress(PrefsHelper.getPreferences(appContext));
        KeyboardState.serverBase = base + "/CardAuth";
        KeyboardState.baseUrl = base + "/CardAuth";
    }

    /** The id of a resource of the host app by name, read from its R class (0 when absent). */
    public static int getResourceId(String pkg, String type, String name) {
        try {
            return Class.forName(pkg + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** True for a second tap within half a second of the last one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /** The MD5 of the text, upper-case hex. */
    public static String digest(String text) {
        byte[] md5 = Md5Utils.md5(text);
        StringBuilder sb = new StringBuilder();
        for (byte b : md5) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** The merchant's Base64 request back to its XML text. */
    public static String decode(String base64) {
        try {
            return new String(Base64Util.decodeString(base64, android.util.Base64.NO_WRAP), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static String base64(String text) {
        try {
            return Base64Util.encodeToString(text.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** A request signed by the plugin: the XML and its digest. */
    public static String signRequest(String xml) throws UnsupportedEncodingException {
        return "requestXml=" + URLEncoder.encode(base64(xml), "UTF-8") + "&sign=" + digest(xml);
    }

    /** A request that carries the merchant's own sign inside the XML. */
    public static String encodeRequest(String xml) throws UnsupportedEncodingException {
        return "requestXml=" + URLEncoder.encode(base64(xml), "UTF-8");
    }

    /** Free text for an XML element. */
    public static String encodeComments(String text) {
        return base64(text == null ? "" : text);
    }

    /** The request to post (sent by RequestSender or SellClickListener). */
    public static ServerResponse sendRequest(String url, String body) {
        return new ServerResponse(url, body);
    }

    /** True when the response's closing &lt;sign&gt; is the digest of the text before it. */
    public static boolean verifyResponse(String xml) {
        int start = xml.lastIndexOf("<sign>");
        int end = xml.lastIndexOf("</sign>");
        if (start < 0 || end < start) {
            return false;
        }
        String signed = xml.substring(0, start) + xml.substring(end + "</sign>".length());
        return digest(signed.trim()).equals(xml.substring(start + "<sign>".length(), end).trim());
    }

    /** True for a signature check answer: a CpPay response with a respCode. */
    public static boolean isValidResponse(String xml) {
        return xml.contains("<CpPay") && xml.contains("<respCode>");
    }

    public static void saveConfig(Context context, String configData) {
        SharedPreferences sp = context.getSharedPreferences("cpay_config", Context.MODE_PRIVATE);
        sp.edit().putString("configData", configData).commit();
    }

    private static void setResult(String code, String desc, String defaultDesc) {
        resultXml = "<respCode>" + code + "</respCode><respDesc>"
                + (desc == null || desc.equals("") ? defaultDesc : desc) + "</respDesc>";
    }

    /** Ends the request with an error: the result is set and the screen closes. */
    public static void finishWithError(Activity activity, String code, String message, String detail) {
        setResult(code, detail, message);
        resultMsg = message;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    /** An answer the user can retry after: the result is noted, the screen stays. */
    public static void showDialog(Activity activity, String code, String message, String detail) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new RespCodeClickListener(code, detail, message)).show();
    }

    /** An answer that ends the request: the result is set and the screen closes. */
    public static void showErrorDialog(Activity activity, String code, String message, String detail) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new ResultClickListener(activity, code, detail, message)).show();
    }

    /** The success of the request: the result is set and the screen closes after the notice. */
    public static void showSuccessDialog(Activity activity, String message) {
        setResult("0000", message, message);
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new ActivityFinishListener(activity)).show();
    }

    /** Asks whether to leave; leaving sets the result 9902 (中途退出). */
    public static void exitAuth(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定要退出认证吗？")
                .setPositiveButton("确定", new ExitClickListener(activity))
                .setNegativeButton("取消", null).show();
    }

    /**
     * The password keyboard: a dialog (theme style, layout layoutId) whose input box
     * (et_keyboard_input) takes at most length characters; its OK button (btn_keyboard_ok) writes
     * the text into the target view (a Button or a TextView) and closes it.
     */
    public static void showPasswordKeyboard(Activity activity, final View target, int targetId, final int length,
                                            boolean random, String title, String tip, String hint, int style, int layoutId) {
        final Dialog dialog = new Dialog(activity, style);
        dialog.setContentView(layoutId);
        final EditText input = (EditText) dialog.findViewById(getResourceId(packageName, "id", "et_keyboard_input"));
        input.setHint(hint);
        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(length)});
        Button ok = (Button) dialog.findViewById(getResourceId(packageName, "id", "btn_keyboard_ok"));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (target instanceof TextView) {
                    ((TextView) target).setText(input.getText().toString());
                }
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                KeyboardState.showing = false;
            }
        });
        dialog.show();
    }
}
