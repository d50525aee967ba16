/*
 * Gives the app several names for a few levels: log, logWithTag and debug write at debug level, e,
 * error and logError at error level, and logException at error level with the throwable attached.
 */
package com.elveza.android.util.log;

/**
 * Static log calls of the network, web and sign-in code; each forwards to LogUtil.
 */
public class Logger {
    public static void verbose(String tag, String msg) {
        LogUtil.verbose(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void debug(String msg) {
        LogUtil.debug(msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void info(String msg) {
        LogUtil.info(msg);
    }

    public static void log(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void log(String msg) {
        LogUtil.debug(msg);
    }

    public static void logWithTag(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtil.error(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtil.error(tag, msg);
    }

    public static void logError(String msg) {
        LogUtil.error(msg);
    }

    /**
     * The message is the throwable's toString, or "null" for a null throwable, and the throwable
     * itself goes along for its stack trace.
     */
    public static void logException(String tag, Throwable t) {
        LogUtil.error(tag, String.valueOf(t), t);
    }

    /**
     * Same as above, under LogUtil.TAG.
     */
    public static void logException(Throwable t) {
        LogUtil.error(LogUtil.TAG, String.valueOf(t), t);
    }
}
