/*
 * The only mode, NOTIFICATION, makes CrashReporter post a notification after saving each report; a
 * null mode skips it.
 */
package com.obraren.tool.statistics.internal.crashreport;

public enum ReportingInteractionMode {
    NOTIFICATION
}
