package com.elveza.android.fund.util.log;

/**
 * Short form of FundLogger: d logs at debug level while FundLogger is enabled.
 */
public class FundLog extends FundLogger {
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }
}
