/*
 * Static holders for the Application and a DefaultCallback. The getters return null until init and
 * setCallback have run, and each later call replaces the earlier value.
 */
package unnamed;

import android.app.Application;

public final class ToolCore {
    private static Application application;
    private static DefaultCallback callback;

    public static void init(Application app) {
        application = app;
    }

    public static void setCallback(DefaultCallback cb) {
        callback = cb;
    }

    public static Application getApplication() {
        return application;
    }

    public static DefaultCallback getCallback() {
        return callback;
    }
}
