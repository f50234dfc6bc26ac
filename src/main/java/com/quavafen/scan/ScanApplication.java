/*
 * attachBaseContext hands the app to the ad module first. onCreate then sets up utilcode,
 * registers ARouter's route tables, runs SdkInitializer with an empty SdkConfig, starts the ad
 * module and finally installs ActivityManagerHook. Utils.init comes first because the utility
 * objects here read the Application through Utils. Routes must be in place before any activity's
 * ARouter inject.
 */
package com.quavafen.scan;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.SdkConfig;
import com.obraren.tool.bucket.SdkInitializer;
import com.quavafen.scan.module.launch.LaunchFlags;
import com.quavafen.scan.scenead.SceneAdModule;
import com.tools.base.utils.ActivityManagerHook;

import java.lang.reflect.Method;

public class ScanApplication extends Application {
    private final SceneAdModule sceneAdModule = new SceneAdModule();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sceneAdModule.onAppAttach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this); // what utilcode's own provider does on a device build
        registerRoutes();
        SdkInitializer.init(this, new SdkConfig());
        // The flag is true while LaunchFlags has no completed launch recorded, as on a first run.
        sceneAdModule.onAppCreate(this, !LaunchFlags.isLaunched(this));
        new ActivityManagerHook().installHook();
    }

    /** What ARouter's register plugin injects into LogisticsCenter on a device build. */
    private static void registerRoutes() {
        try {
            // register is private in LogisticsCenter, hence getDeclaredMethod and setAccessible.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : new String[]{"app", "arouterapi"}) {
                // For module "app" this passes
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app and then the matching
                // Providers name; it does the same for each module in the list.
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$" + module);
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$" + module);
            }
        } catch (ReflectiveOperationException e) {
            // A missing register method or a failed invoke stops startup here instead of leaving
            // routing empty.
            throw new IllegalStateException(e);
        }
    }
}
