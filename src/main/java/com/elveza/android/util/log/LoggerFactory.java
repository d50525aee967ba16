package com.elveza.android.util.log;

/**
 * Makes the named loggers of the network and request code.
 */
public class LoggerFactory {
    public static Logger2 getLogger(String name) {
        return new Logger2(name);
    }
}
