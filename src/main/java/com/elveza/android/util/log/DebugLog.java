package com.elveza.android.util.log;

/**
 * Debug output of the screens; each call forwards to LogUtil at debug or info level.
 */
public class DebugLog {
    public static void log(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void log(String msg) {
        LogUtil.debug(msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }
}
