/*
 * A lazily created, process-wide holder for an Application and a Context. The nested holder class
 * makes the JVM create the single instance on the first getInstance call. Each getter returns null
 * until its setter has run.
 */
package com.tools.base.utils;

import android.app.Application;
import android.content.Context;

public class AppEnvironment{
    private Application application;
    private Context context;

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return context;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    private static final class InstanceHolder {
        private static final AppEnvironment INSTANCE = new AppEnvironment();
    }

    public static AppEnvironment getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
