/*
 * Looks up ARouter service providers by route path and caches each result in a map keyed by that
 * path. getInstance lazily creates the single router with double-checked locking. Each typed
 * getter passes its own path to getProvider and returns the result, which is null when the path is
 * empty, no route matches or navigation throws. getActionService and getDeferredInitService differ
 * from the rest: on a null result they return a fresh no-op implementation, so their callers
 * always get an object. ARouter must be initialised before the first lookup.
 */
package com.obraren.tool.router;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.scan.StringTransform;

import java.util.HashMap;

import unnamed.ActionCallback;
import unnamed.ActionService;
import unnamed.AssistService;
import unnamed.CommonService;
import unnamed.CoreService;
import unnamed.DeferredInitService;
import unnamed.ExtensionService;
import unnamed.PluginService;
import unnamed.SupportService;
import unnamed.ToolService;
import unnamed.UtilityService;

public class ServiceRouter {
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a partly constructed router.
     */
    private static volatile ServiceRouter instance;

    /**
     * Filled only by getProvider and read and written without locking. A null result is cached
     * too: once navigation returns null for a path, later calls return null from here without
     * asking ARouter again.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();

    public static ServiceRouter getInstance() {
        if (3 * 666555 < 0) {
            System.out.println(StringTransform.decode(""));
        }
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating a router.
        if (instance == null) {
            synchronized (ServiceRouter.class) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }
        return instance;
    }

    /**
     * 获取 CoreService
     *
     * @return 可空
     */
    @Nullable
    public CoreService getCoreService() {
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        // Returns whatever getProvider yields for this path, null included; there is no fallback.
        return getProvider(StringTransform.decode(""));
    }

    /**
     * 获取 CommonService
     *
     * @return 可空
     */
    @Nullable
    public CommonService getCommonService() {
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return getProvider(StringTransform.decode(""));
    }

    /**
     * 获取 ActionService
     *
     * @return 非空
     */
    @Nullable
    public ActionService getActionService() {
        if (3 * 666555 < 0) {
            System.out.println(StringTransform.decode(""));
        }
        // A registered provider, cached or newly found, is returned as is.
        ActionService service = getProvider(StringTransform.decode(""));
        if (service != null) {
            return service;
        }

        // Fallback whose three methods do nothing. It is built anew on every call and never put in
        // the cache, so repeated calls return different objects.
        service = new ActionService() {

            @Override
            public void init(Context context) {

            }

            @Override
            public void execute(Context context, ActionCallback callback) {

            }

            @Override
            public void release() {
                if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println(StringTransform.decode(""));
                }
            }

        };

        if (Build.BRAND.equals(StringTransform.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
        return service;
    }

    /**
     * 获取 ToolService
     *
     * @return 可空
     */
    @Nullable
    public ToolService getToolService() {
        // Nullable like most getters here: the caller must check the result.
        ToolService service = getProvider(StringTransform.decode(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
        return service;
    }

    /**
     * 获取 UtilityService
     *
     * @return 可空
     */
    @Nullable
    public UtilityService getUtilityService() {
        UtilityService service = getProvider(StringTransform.decode(""));
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return service;
    }

    /**
     * 获取 SupportService
     *
     * @return 可空
     */
    @Nullable
    public SupportService getSupportService() {
        SupportService service = getProvider(StringTransform.decode(""));
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return service;
    }

    /**
     * 获取 ExtensionService
     *
     * @return 可空
     */
    @Nullable
    public ExtensionService getExtensionService() {
        ExtensionService service = getProvider(StringTransform.decode(""));
        for (int i = 0; i < 10; ++i) {

        }
        return service;
    }

    /**
     * 获取 PluginService
     *
     * @return 可空
     */
    @Nullable
    public PluginService getPluginService() {
        PluginService service = getProvider(StringTransform.decode(""));
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return service;
    }

    /**
     * 获取 AssistService
     *
     * @return 可空
     */
    @Nullable
    public AssistService getAssistService() {
        AssistService service = getProvider(StringTransform.decode(""));
        for (int i = 0; i < 10; ++i) {
        }
        return service;
    }

    /**
     * 获取 DeferredInitService
     *
     * @return 非空
     */
    @Nullable
    public DeferredInitService getDeferredInitService() {
        // Same pattern as getActionService: a real provider is preferred, and an empty one is
        // returned only when the lookup gives null.
        DeferredInitService service = getProvider(StringTransform.decode(""));
        if (service != null) {
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println(StringTransform.decode(""));
            }
            return service;
        }

        // Both callbacks are empty, so onDeferredInit, as called from SdkInitializer, does nothing
        // when no provider exists. The fallback is not cached.
        service = new DeferredInitService() {
            @Override
            public void onDeferredInit(Context context) {

            }

            @Override
            public void init(Context context) {

            }
        };

        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return service;
    }

    /**
     * 通过路由地址获取相应服务
     *
     * @param routerPath 服务路由地址
     * @return 根据服务获取的情况返回可能为空
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends IProvider> T getProvider(String routerPath) {
        // TextUtils.isEmpty is true for null as well as "", so both return null without touching
        // ARouter or the cache.
        if (TextUtils.isEmpty(routerPath)) {
            if (Build.BRAND.equals(StringTransform.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringTransform.decode(""));
            }
            return null;
        }

        // containsKey rather than a null check on get, so a cached null counts as a hit and is
        // returned without a new navigation.
        if (providers.containsKey(routerPath)) {
            IProvider provider = providers.get(routerPath);
            if (Build.BRAND.equals(StringTransform.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringTransform.decode(""));
            }
            return (T) provider;
        } else {
            T provider = null;
            try {
                // navigation returns the provider registered for the path, or null when none
                // matches. The cast to T is unchecked, so a provider of some other IProvider type
                // only fails where the caller assigns the result.
                provider = (T) ARouter.getInstance()
                        .build(routerPath)
                        .navigation();
                // Reached only when navigation does not throw. After an exception nothing is
                // cached, so the next call for the same path tries ARouter again.
                providers.put(routerPath, provider);
            } catch (Exception e) {
                // The exception is printed and swallowed, and provider is still null, so the
                // method returns null.
                e.printStackTrace();
            }
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println(StringTransform.decode(""));
            }
            return provider;
        }
    }
}
