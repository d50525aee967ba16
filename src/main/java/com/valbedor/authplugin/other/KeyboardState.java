package com.valbedor.authplugin.other;

/**
 * Shared state of the plugin's screens: whether the password keyboard is up, the addresses of the
 * authentication service, and the error that the last response parse met.
 */
public class KeyboardState {
    /** True while the custom password keyboard dialog is showing. */
    public static boolean showing = false;
    /** Base address of the signed requests (Init, GetDynamicSms, CheckDynamicSms, GetFeedback, Pay). */
    public static String serverBase = "";
    /** Base address of the signature check and the supported-bank list. */
    public static String baseUrl = "";
    /** Error code and message of the last response that the parser could not read as a result. */
    public static String errorCode = "";
    public static String errorMessage = "";
}
