/*
 * Writes crash-reporting diagnostics to logcat at info level under the given tag.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.util.Log;

public final class CrashReportLog {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
