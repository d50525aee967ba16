/*
 * Writes to Android's log, applying a static level filter and formatting the message only when
 * arguments are given.
 */
package com.elveza.android.fund.ui.ptrviews.log;

import android.util.Log;

public class Logger {

    /**
     * Minimum level to log: verbose passes at 0 or below, debug at 1, info at 2 and error at 4; at
     * 0 everything is logged.
     */
    private static int logLevel = 0;

    public static void verbose(String tag, String info, Object... objects) {

        if (logLevel <= 0)
            Log.v(tag, objects.length > 0 ? String.format(info, objects) : info);
    }

    public static void debug(String tag, String info) {
        if (logLevel <= 1)
            Log.d(tag, info);
    }

    public static void debugFormat(String tag, String info, Object... objects) {
        if (logLevel <= 1)
            Log.d(tag, objects.length > 0 ? String.format(info, objects) : info);
    }
    public static void info(String tag, String info) {
        if (logLevel <= 2)
            Log.i(tag, info);
    }
    public static void infoFormat(String tag, String info, Object... objects) {
        if (logLevel <= 2)
            Log.i(tag, objects.length > 0 ? String.format(info, objects) : info);
    }

    public static void error(String tag, String info) {
        if (logLevel <= 4)
            Log.e(tag, info);
    }

}
