/*
 * Starts AdCore with the application and the ad parameters that SceneAdModule builds from that
 * same application.
 */
package com.quavafen.scan.scenead;

import android.app.Application;

import com.xm.ark.adcore.core.AdCore;

public final class SceneAdInitializer {
    public static void init(Application application) {
        AdCore.init(application, new SceneAdModule().createAdParams(application));
    }
}
