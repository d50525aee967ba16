/*
 * Holds a per-instance log tag plus a shared static level and enable flag.
 */
package com.elveza.android.fund.util.share;

import android.util.Log;

public class LogSettings {
    private String tag = "CommonLog";

    public static int logLevel = Log.VERBOSE;
    public static boolean enabled = true;
    public void setTag(String tag) {
        this.tag = tag;
    }
}
