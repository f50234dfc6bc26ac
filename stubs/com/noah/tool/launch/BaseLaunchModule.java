// Stand-in for the launch framework's module base that the Application drives.
package com.noah.tool.launch;

import android.app.Application;

import com.xm.ark.adcore.core.SceneAdParams;

public abstract class BaseLaunchModule {
    public abstract SceneAdParams createAdParams(Application application);

    public abstract void onChannelChanged(String newChannel);

    public void onAppAttach(Application application) {
    }

    public void onAppCreate(Application application, boolean firstOnCreate) {
    }

    public abstract void onAppExit(Application application);
}
