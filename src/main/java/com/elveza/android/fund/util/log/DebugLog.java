package com.elveza.android.fund.util.log;

/**
 * The debug log under the name some screens import; it logs exactly as DebugLogger does, only
 * in debug mode.
 */
public class DebugLog extends DebugLogger {
}
