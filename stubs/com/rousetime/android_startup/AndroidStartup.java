// Stand-in for android-startup's task base: one start-up task and how it is to run.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.List;

public abstract class AndroidStartup<T> {
    public abstract T create(Context context);

    public boolean callCreateOnMainThread() {
        return true;
    }

    public boolean waitOnMainThread() {
        return false;
    }

    public List<String> dependenciesByName() {
        return null;
    }
}
