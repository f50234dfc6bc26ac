/*
 * Keeps one boolean in its own private preferences file. isLaunched reads false until
 * save(context, true) has been applied, so a fresh install starts as not launched.
 */
package com.quavafen.scan.module.launch;

import android.content.Context;

/** Records that a launch went through to its end; the Application reads it on the next start. */
public final class LaunchFlags {
    private static final String PREFS = "launch_flags";
    private static final String KEY_LAUNCHED = "launched";

    public static void save(Context context, boolean launched) {
        // apply returns before the write reaches disk; reads in the same process see the new value
        // at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_LAUNCHED, launched).apply();
    }

    public static boolean isLaunched(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LAUNCHED, false);
    }
}
