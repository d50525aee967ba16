/*
 * Wraps android.util.Log with one method per level. Every message passes through String.valueOf,
 * so a null message is logged as "null", and the one-argument forms log under TAG.
 */
package com.elveza.android.util.log;

import android.util.Log;

/**
 * The one place where the app writes to the Android log. The tagless forms log under TAG.
 */
public class LogUtil {
    /**
     * Tag of the tagless forms below and of Logger.logException(Throwable).
     */
    public static final String TAG = "fund";

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The throwable is passed on so Log.e appends its stack trace.
     */
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void verbose(String msg) {
        verbose(TAG, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }
}
