/*
 * Swaps the process-wide IActivityManager held in ActivityManager's Singleton field for a dynamic
 * proxy. installHook finds the Singleton-typed field, reads its mInstance, wraps that object in
 * HookHandler and writes the proxy back into mInstance. From then on every call through the
 * singleton passes through HookHandler.invoke, which forwards to the wrapped object.
 */
package com.tools.base.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 代理 IActivityManager，reportSizeConfigurations / isTopOfTask 调用异常时返回 false
 */
public class ActivityManagerHook {
    public static final String hookTag = "HookActivityManager";

    @SuppressLint("PrivateApi")
    public void installHook() {
        // Only API levels N through P are patched. On any other level the method returns without
        // touching anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return;
        }
        try {
            //android.util.Singleton<android.app.IActivityManager>
            @SuppressLint("PrivateApi")
            Class<?> cSingleton = Class.forName("android.util.Singleton");
            Field fSingleton = null;
            // The field is matched by type rather than name, and the first declared Singleton
            // field is used. The get(null) below treats it as static.
            for (Field field : ActivityManager.class.getDeclaredFields()) {
                if (field.getType() == cSingleton) {
                    field.setAccessible(true);
                    fSingleton = field;
                    break;
                }
            }
            if (fSingleton == null) {
                return;
            }
            // Each null check returns quietly and leaves the framework unchanged. Any reflection
            // failure lands in the catch below, so installHook never throws.
            Object singleton = fSingleton.get(null);
            if (singleton == null) {
                return;
            }
            Field fInstance = cSingleton.getDeclaredField("mInstance");
            fInstance.setAccessible(true);
            Object instance = fInstance.get(singleton);
            if (instance == null) {
                return;
            }
            HookHandler handler = new HookHandler(instance);
            //android.app.IActivityManager
            @SuppressLint("PrivateApi")
            Class<?> cActivityManager = Class.forName("android.app.IActivityManager");
            Object proxyInstance = Proxy.newProxyInstance(cActivityManager.getClassLoader(), new Class[]{cActivityManager}, handler);
            fInstance.set(singleton, proxyInstance);
        } catch (Throwable throwable) {
        }
    }

    private class HookHandler implements InvocationHandler {
        private Object target;

        public HookHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String methodName = method.getName();
            if ("reportSizeConfigurations".equals(methodName) || "isTopOfTask".equals(methodName)) {
                try {
                    // A null result, any exception from the call, or a result that is not a
                    // Boolean all become false. For these two methods a failure is seen by the
                    // caller as false rather than as an exception.
                    Boolean result = (Boolean) method.invoke(target, args);
                    if (result == null) {
                        result = false;
                    }
                    return result.booleanValue();
                } catch (Exception e) {
                    return false;
                }
            } else {
                try {
                    // Every other method passes straight through. The cause is unwrapped so
                    // callers get the original exception, not InvocationTargetException.
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
    }
}
