/*
 * Holds the logging switch, log tag, JSON fragments, stack trace cap and upload endpoints as
 * mutable statics. The three getters return the alpha or production URL depending on
 * useAlphaServer at the moment of the call.
 */
package com.elveza.android.logevent;

public class LogEventConfig {
    //事件记录开关
    public static boolean enabled = true;
    //tag
    public static String TAG = "LogEventNew";

    //json格式
    public static String firstVisitPrefix = "{\"APPLOGFirstVisit\":";
    /**
     * Prefixes open an object or array that callers close with arrayEnd and objectEnd. For
     * example, the crash extra is built as '{' + eventPrefix + entries + arrayEnd + '}'.
     */
    public static String sessionPrefix = "{\"APPLOGSESSION\":";
    public static String pagePrefix = "\"APPLOGPAGE\":[";
    public static String eventPrefix = "\"APPLOGEVENT\":[";
    public static String lineSeparator = "\r\n";
    public static String arrayEnd = "]";
    public static String objectEnd = "}";

    // 堆栈的长度
    public static int maxStackTraceLength = 4000;

    // 控制上传正式服务器还是测试服务器
    public static boolean useAlphaServer = false;

    // 正式环境上传地址
    public static String firstVisitUrl = "http://log-server.example:9090/mcas/app_firstvisit.jsp";
    public static String sessionUrl = "http://log-server.example/app_loginsession.php";
    public static String crashUrl = "http://log-server.example/app_logcrash.php";

    // 测试环境上传地址
    public static String alphaFirstVisitUrl = "http://alpha-log-server.example/bd-blink-server/asynctapi/mcas/app_firstvisit.jsp";
    public static String alphaSessionUrl = "http://alpha-log-server.example/bd-blink-server/asynctapi/app_loginsession.php";
    public static String alphaCrashUrl = "http://alpha-log-server.example/bd-blink-server/asynctapi/app_logcrash.php";

    /**
     * Flipping useAlphaServer affects only URLs fetched after the change.
     */
    public static String getFirstVisitUrl(){
        return useAlphaServer ? alphaFirstVisitUrl : firstVisitUrl;
    }

    public static String getSessionUrl(){
        return useAlphaServer ? alphaSessionUrl : sessionUrl;
    }

    public static String getCrashUrl(){
        return useAlphaServer ? alphaCrashUrl : crashUrl;
    }
}
