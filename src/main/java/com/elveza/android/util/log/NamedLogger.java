/*
 * Holds a name and writes each message, made text by String.valueOf, to LogUtil with that name as
 * the tag.
 */
package com.elveza.android.util.log;

/**
 * A named logger, made by LoggerFactory.getLogger(name); every line goes to LogUtil under that
 * name.
 */
public class NamedLogger {
    private final String name;

    /**
     * Package-private, so code outside this package gets instances only through LoggerFactory.
     */
    NamedLogger(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void log(Object msg) {
        LogUtil.debug(name, String.valueOf(msg));
    }

    public void debug(Object msg) {
        LogUtil.debug(name, String.valueOf(msg));
    }

    /**
     * At debug level the stack trace is folded into the message text, since LogUtil has no debug
     * form taking a throwable.
     */
    public void debug(Object msg, Throwable t) {
        LogUtil.debug(name, String.valueOf(msg) + "\n" + android.util.Log.getStackTraceString(t));
    }

    public void info(Object msg) {
        LogUtil.info(name, String.valueOf(msg));
    }

    public void warn(Object msg) {
        LogUtil.warn(name, String.valueOf(msg));
    }

    public void error(Object msg) {
        LogUtil.error(name, String.valueOf(msg));
    }

    /**
     * Unlike the debug form, the throwable goes to Log.e separately.
     */
    public void error(Object msg, Throwable t) {
        LogUtil.error(name, String.valueOf(msg), t);
    }
}
