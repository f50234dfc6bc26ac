// Stand-in for the ad SDK's core: keeps its params and accepts the action URLs it is handed.
package com.xm.ark.adcore.core;

import android.app.Application;

public class AdCore {
    private static SceneAdParams params;

    public static void init(Application application, SceneAdParams adParams) {
        params = adParams;
    }

    public static void handleAction(String actionUrl) {
    }
}
