package ru.valnovia.apps.viju;

import java.util.logging.Logger;

public final class LoggerConfig {

    /**
     * Always 0, set in the static initializer.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Creates the logger for this class; the result is not kept.
        Logger.getLogger(LoggerConfig.class.getName());
    }
}
