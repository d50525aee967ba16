package com.valbedor.authplugin.util;

import com.valbedor.authplugin.other.RequestSender;
import com.valbedor.authplugin.other.SellClickListener;
import com.valbedor.authplugin.other.ServerResponse;

/**
 * The plugin's session, shared by its screens and tasks: what the merchant's request (authXml)
 * gave, what the service answered at Init and at the signature check, the terminal's description,
 * and the exchange in flight (the request and the answer the tasks poll for).
 */
public class CPGlobaInfo {
    // the merchant's request
    public static String merchantId = "";
    public static String merchantCode = "";
    public static String merchantOrderId = "";
    public static String appSysId = "";
    public static String authType = "";
    public static String transType = "";
    public static String cardNo = "";
    public static String cardType = "";
    public static String holderName = "";
    public static String idType = "";
    public static String idNo = "";
    /** null when the request carries no phone (the phone row is hidden), "" when it is to be typed. */
    public static String phone = null;
    public static String certType = "";
    public static String certNo = "";
    public static String userName = "";
    public static String cardPhone = "";
    public static String sign = "";
    public static boolean needInputCard = false;

    // the service's answers
    public static String sessionId = "";
    public static String pinKey = "";
    public static String configData = "";
    public static String configChecksum = "";
    public static String pluginSerialNo = "";
    public static String smsModeFlag = "";
    public static String smsSendFlag = "";

    // the terminal
    public static String version = "1.0";
    public static String appVersion = "1.0";
    public static String pluginVersion = "1.0";
    public static String terminalModel = "";
    public static String terminalOs = "";
    public static String terminalPhysicalNo = "";
    public static String deviceModel = "";
    public static String osVersion = "";
    public static String deviceId = "";

    // the exchange in flight: the request sent, and the answer that RequestSender (responseXml) or
    // SellClickListener (serverResult) writes when it arrives; a failed exchange clears
    // serverResponse
    public static ServerResponse serverResponse = null;
    public static RequestSender requestSender = null;
    public static SellClickListener sellClickListener = null;
    public static volatile String responseXml = null;
    public static volatile String serverResult = null;

    /** Clears the session before a new request is read. */
    public static void init() {
        merchantId = "";
        merchantCode = "";
        merchantOrderId = "";
        appSysId = "";
        authType = "";
        transType = "";
        cardNo = "";
        cardType = "";
        holderName = "";
        idType = "";
        idNo = "";
        phone = null;
        certType = "";
        certNo = "";
        userName = "";
        cardPhone = "";
        sign = "";
        needInputCard = false;
        sessionId = "";
        pinKey = "";
        configData = "";
        configChecksum = "";
        pluginSerialNo = "";
        smsModeFlag = "";
        smsSendFlag = "";
        terminalModel = android.os.Build.MODEL;
        terminalOs = "Android " + android.os.Build.VERSION.RELEASE;
        serverResponse = null;
        requestSender = null;
        sellClickListener = null;
        responseXml = null;
        serverResult = null;
    }
}
