// Stand-in for android-startup's log level.
package com.rousetime.android_startup.model;

public enum LoggerLevel {
    /**
     * Only DEBUG exists here; the library's enum also has NONE and ERROR.
     */
    DEBUG
}
