/*
 * Lazily creates one LogSettings and resets its tag to CommonLog on every call to getInstance.
 */
package com.elveza.android.fund.util.share;

public class LogSettingsHolder {
    private static LogSettings instance = null;

    public static LogSettings getInstance() {
        if(instance == null) {
            instance = new LogSettings();
        }
        instance.setTag("CommonLog");
        return instance;
    }
}
