// Stand-in for android-startup's manager: runs tasks in dependency order, on the main thread or a worker.
package com.rousetime.android_startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rousetime.android_startup.model.StartupConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class StartupManager {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private final Context context;
    private final List<AndroidStartup<?>> startups;
    private final StartupConfig config;
    private final Map<AndroidStartup<?>, AtomicInteger> pending = new HashMap<>();
    private final Map<String, List<AndroidStartup<?>>> dependents = new HashMap<>();
    private CountDownLatch awaited;

    private StartupManager(Context context, List<AndroidStartup<?>> startups, StartupConfig config) {
        this.context = context;
        this.startups = startups;
        this.config = config;
    }

    /**
     * Here start itself blocks for the waitOnMainThread tasks, up to the configured timeout. In
     * android-startup, start() returns the manager, and a separate await() call does the blocking.
     */
    public void start() {
        List<AndroidStartup<?>> ready = new ArrayList<>();
        int waits = 0;
        for (AndroidStartup<?> startup : startups) {
            List<String> deps = startup.dependenciesByName();
            int count = deps == null ? 0 : deps.size();
            pending.put(startup, new AtomicInteger(count));
            if (count == 0) ready.add(startup);
            if (deps != null) {
                for (String dep : deps) {
                    List<AndroidStartup<?>> list = dependents.get(dep);
                    if (list == null) dependents.put(dep, list = new ArrayList<>());
                    list.add(startup);
                }
            }
            if (startup.waitOnMainThread()) waits++;
        }
        awaited = new CountDownLatch(waits);
        for (AndroidStartup<?> startup : ready) dispatch(startup);
        try {
            awaited.await(config.getAwaitTimeout(), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void dispatch(AndroidStartup<?> startup) {
        Runnable run = () -> {
            startup.create(context);
            if (startup.waitOnMainThread()) awaited.countDown();
            List<AndroidStartup<?>> list = dependents.get(startup.getClass().getName());
            if (list == null) return;
            for (AndroidStartup<?> next : list) {
                if (pending.get(next).decrementAndGet() == 0) dispatch(next);
            }
        };
        if (!startup.callCreateOnMainThread()) WORKERS.execute(run);
        else if (Looper.myLooper() == Looper.getMainLooper()) run.run();
        else new Handler(Looper.getMainLooper()).post(run);
    }

    public static class Builder {
        private final List<AndroidStartup<?>> startups = new ArrayList<>();
        private StartupConfig config;

        public Builder setConfig(StartupConfig config) {
            this.config = config;
            return this;
        }

        public Builder addStartup(AndroidStartup<?> startup) {
            startups.add(startup);
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, startups, config);
        }
    }
}
