package com.elveza.android.fund.util.log;

/**
 * The debug log under the name the web bridge imports; it logs exactly as DebugLogger does,
 * only in debug mode.
 */
public class DebugLoggerHolder extends DebugLogger {
}
