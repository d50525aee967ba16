package com.elveza.android.util.log;

/**
 * Makes the named loggers of the network and request code.
 */
public class LoggerFactory {
    public static NamedLogger getLogger(String name) {
        return new NamedLogger(name);
    }
}
