/*
 * Wraps LogUtil so that every log call, at each of five levels, is forwarded only while
 * AppEnvironment reports debug mode. The check runs on each call rather than once, so switching
 * debug mode changes output at once without any setup call.
 */
package com.elveza.android.fund.util.log;

import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.util.log.LogUtil;

public class DebugLogger {
    /**
     * Overloads taking a tag pass it through unchanged, and the level decides which LogUtil method
     * receives the message.
     */
    public static void verbose(String tag, String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.verbose(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.debug(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.info(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.warn(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.error(tag, msg);
        }
    }

    /**
     * The tagless overloads leave the choice of tag to LogUtil's own single-argument methods.
     */
    public static void verbose(String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.verbose(msg);
        }
    }

    public static void debug(String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.debug(msg);
        }
    }

    public static void info(String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.info(msg);
        }
    }

    public static void warn(String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.warn(msg);
        }
    }

    public static void error(String msg) {
        if (AppEnvironment.isDebugMode()) {
            LogUtil.error(msg);
        }
    }
}
