/*
 * Offers several names for DebugLogger's four levels: verbose and v write at verbose, debug, log
 * and logWithTag at debug, info and i at info, and warn at warn. The one-argument forms pass only
 * the message, leaving the tag to DebugLogger.
 */
package com.elveza.android.fund.util;

import com.elveza.android.fund.util.log.DebugLogger;

/**
 * The app's debug log. Every call forwards to log.DebugLogger, so nothing is written unless
 * AppEnvironment.isDebugMode() is on.
 */
public class AppLog {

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

    /**
     * log and logWithTag write at debug level, not info.
     */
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
