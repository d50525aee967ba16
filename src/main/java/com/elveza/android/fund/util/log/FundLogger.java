/*
 * Sends fund messages to android.util.Log, gated by one static flag that starts false, so verbose
 * and debug output stays silent until setEnabled(true) is called.
 */
package com.elveza.android.fund.util.log;

import android.util.Log;

/**
 * Fund Log
 */
public class FundLogger {
    private static String TAG = "fund_log";
    private static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * Errors bypass the flag and are always logged.
     */
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

}
