/*
 * Forwards messages to Android's error log while the static enabled switch is on.
 */
package com.elveza.android.logevent;

import android.util.Log;

public class LogWrapper {
    public static boolean enabled = true;

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
