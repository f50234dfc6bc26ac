// Stand-in for the ad SDK's core: keeps its params and the last action URL it was handed.
package com.xm.ark.adcore.core;

import android.app.Application;

public class AdCore {
    private static SceneAdParams params;
    private static String lastAction;

    public static void init(Application application, SceneAdParams adParams) {
        params = adParams;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static void handleAction(String actionUrl) {
        lastAction = actionUrl;
    }

    public static String getLastAction() {
        return lastAction;
    }
}
