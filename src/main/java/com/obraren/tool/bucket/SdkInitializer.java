/*
 * Stores the application and configuration passed at startup in static fields, then starts the
 * libraries the tool depends on in a fixed order: MMKV storage, ARouter, the core module, the
 * network module, and finally a default callback. Two tasks are scheduled on a delay instead of
 * running inline: deferred service initialisation after 2000 ms, and crash reporting after 1000 ms
 * in debug builds only. getApplication and getConfig return null until init has run.
 */
package com.obraren.tool.bucket;

import android.app.Application;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.network.NetworkManager;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.statistics.CrashReportSetup;
import com.obraren.tool.utils.DeviceUtils;
import com.obraren.tool.utils.ThreadUtils;

import unnamed.DefaultCallback;
import unnamed.ToolCore;

public class SdkInitializer {

    /**
     * Set only by init and static, so any code can reach the application without being handed a
     * Context.
     */
    private static Application application;
    private static SdkConfig config;

    public static Application getApplication() {
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return application;
    }

    /**
     * Returns a literal constant; nothing is read from the package at run time.
     */
    public static int getVersionCode() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 611000;
    }

    /**
     * 获取工具库版本名
     *
     * @return 例如：6.1.1
     */
    public static String getVersionName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return "6.1.1";
    }

    /**
     * 获取配置参数
     */
    public static SdkConfig getConfig() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return config;
    }

    /**
     * 初始化
     */
    public static void init(Application application, SdkConfig config) {
        // Both fields are assigned before any library starts, so code those libraries call back
        // into can already read getApplication and getConfig.
        SdkInitializer.config = config;
        SdkInitializer.application = application;

        //初始化MMKV
        MMKV.initialize(application);

        // ARouter's log and debug switches only take effect when set before ARouter.init, so they
        // must stay above that call.
        if (DeviceUtils.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        ARouter.init(application);

        // Runs 2000 ms after init returns, when ARouter is already initialised.
        // getDeferredInitService returns an empty implementation when no provider is registered,
        // so this call does not meet a null.
        ThreadUtils.runDelayed(() -> {
            ServiceRouter.getInstance().getDeferredInitService().onDeferredInit(application);
        }, 2000);

        ToolCore.init(application);

        NetworkManager.init(application);

        // Crash reporting is started only in debug builds, 1000 ms after this point, and receives
        // the same application object.
        if (DeviceUtils.isDebug()) {
            ThreadUtils.runDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportSetup.start(application);
                    if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }, 1000);
        }

        // Set last, after ToolCore.init has run.
        ToolCore.setCallback(new DefaultCallback());
    }
}
