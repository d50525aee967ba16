package com.elveza.android.fund.util;

/**
 * The app's debug log. Every call forwards to log.DebugLogger, so nothing is written unless
 * AppEnvironment.isDebugMode() is on. DebugLogger and FundLogger are reachable here too, under
 * the names that many screens import.
 */
public class AppLog {

    /** log.DebugLogger under the name AppLog.DebugLogger. */
    public static class DebugLogger extends com.elveza.android.fund.util.log.DebugLogger {
    }

    /** log.FundLogger under the name AppLog.FundLogger. */
    public static class FundLogger extends com.elveza.android.fund.util.log.FundLogger {
    }

    public static void verbose(String tag, String msg) {
        DebugLogger.verbose(tag, msg);
    }

    public static void verbose(String msg) {
        DebugLogger.verbose(msg);
    }

    public static void v(String tag, String msg) {
        DebugLogger.verbose(tag, msg);
    }

    public static void debug(String tag, String msg) {
        DebugLogger.debug(tag, msg);
    }

    public static void debug(String msg) {
        DebugLogger.debug(msg);
    }

    public static void log(String tag, String msg) {
        DebugLogger.debug(tag, msg);
    }

    public static void log(String msg) {
        DebugLogger.debug(msg);
    }

    public static void logWithTag(String tag, String msg) {
        DebugLogger.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        DebugLogger.info(tag, msg);
    }

    public static void info(String msg) {
        DebugLogger.info(msg);
    }

    public static void i(String tag, String msg) {
        DebugLogger.info(tag, msg);
    }

    public static void i(String msg) {
        DebugLogger.info(msg);
    }

    public static void warn(String tag, String msg) {
        DebugLogger.warn(tag, msg);
    }

    public static void warn(String msg) {
        DebugLogger.warn(msg);
    }
}
