/*
 * Robolectric tests that the Application's start-up left each part working. They cover ToolCore,
 * ARouter routes, a delayed main-looper task, the crash reporter switched by a preference,
 * ServiceRouter's cache, the ad module's params and a bus event reaching the ad web screen. Tests
 * that replace JVM-wide state put it back in finally blocks so later tests start clean.
 */
package com.quiet.coax.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.module_info.activity.AppInfoActivity;
import com.obraren.tool.core.bus.BusUtils;
import com.obraren.tool.network.NetworkUtils;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.statistics.CrashReportSetup;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.quavafen.scan.R;
import com.quavafen.scan.scenead.SceneAdModule;
import com.quiet.coax.AppTestBase;
import com.tools.base.utils.ChannelUtils;
import com.tools.base.web.CustomWebInterface;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ToolCore;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationStartsEachPart() {
        assertSame(app, ToolCore.getApplication());
        assertNotNull(ToolCore.getCallback());
        ARouter.getInstance().build("/info/AppInfoActivity").navigation();
        assertEquals(AppInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The paused looper clock moves only when idled, so the task is due at now + 2000: with
        // now at 100 it is due at 2100. Idling exactly 2000 ms runs it, and Duration.ZERO then
        // means nothing else is queued.
        long now = SystemClock.uptimeMillis();
        assertEquals(Duration.ofMillis(now + 2000), shadowMainLooper().getNextScheduledTaskTime());
        shadowMainLooper().idleFor(Duration.ofMillis(2000));
        assertEquals(Duration.ZERO, shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void crashReporterFollowsItsPreferenceAndReports() throws Exception {
        // The default handler is JVM-wide, so the one found on entry is put back in finally.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // Collects what reaches the previous handler, to prove the reporter passes a crash on
        // after reporting it.
        Thread.UncaughtExceptionHandler before = (t, e) -> handedOn.add(e);
        Thread.setDefaultUncaughtExceptionHandler(before);
        CrashReporter reporter = CrashReporter.getInstance();
        try {
            CrashReportSetup.start(app);
            System.gc(); // preferences hold their listeners weakly
            assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler());
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
            // Turning the preference off restores exactly the handler that was default before
            // start, and turning it on reinstalls the reporter, so the reporter keeps the handler
            // it replaced.
            prefs.edit().putBoolean("", false).commit(); // the preference's key is hidden: ""
            assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
            prefs.edit().putBoolean("", true).commit();
            assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler());

            Thread crashing = new Thread(() -> { throw new IllegalStateException("t4 crash"); });
            // join returns only after the handler has run, because an uncaught exception is
            // handled on the dying thread before it ends.
            crashing.start();
            crashing.join();
            // One crash must give one hand-off, one report with the message, one file under
            // files/crash and one notification.
            assertEquals(1, handedOn.size());
            assertTrue(reporter.getLastReport().contains("t4 crash"));
            assertEquals(1, new File(app.getFilesDir(), "crash").list().length);
            assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        } finally {
            // Runs even when an assertion fails, so the singleton does not stay installed for
            // later tests.
            reporter.stop();
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void serviceRouterCachesAndFallsBack() {
        ServiceRouter router = ServiceRouter.getInstance();
        assertSame(router, ServiceRouter.getInstance());
        assertNull(router.getProvider(""));
        assertNull(router.getCoreService());
        assertNotNull(router.getActionService());
        assertNotNull(router.getDeferredInitService());

        // Fetched while ARouter is live; after ARouter is destroyed the router still returns this
        // same object but null for a path it never fetched, which shows the first result was
        // cached.
        IProvider autowired = router.getProvider("/arouter/service/autowired");
        assertNotNull(autowired);
        // ARouter honours destroy only in debug mode, hence openDebug first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        assertSame(autowired, router.getProvider("/arouter/service/autowired"));
        assertNull(router.getProvider("/arouter/service/interceptor"));
        ARouter.init(app);
    }

    @Test
    public void adParamsComeFromTheAppsOwnSettings() throws Exception {
        SceneAdParams params = new SceneAdModule().createAdParams(app);
        String channel = ChannelUtils.getChannel(app);
        assertEquals(channel, params.get("channel"));
        assertEquals(app.getString(R.string.app_name), params.get("appName"));
        assertEquals(1, params.get("netMode"));
        JSONObject header = ((SceneAdParams.RequestHeaderProvider) params.get("requestHeaderProvider")).getRequestHeader();
        assertEquals(NetworkUtils.getCommonParams(app).toString(), header.toString());
        assertEquals(app.getPackageName(), header.getString("package"));
        assertEquals(channel, header.getString("channel"));
    }

    @Test
    public void busListenersOfTheAdModule() {
        // The web screen adds no bridge itself, so the CustomWebInterface found after the post
        // must come from the ad module's listener for bus event 3; no looper idle runs, so that
        // listener acts during post.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class).setup().get();
        BusUtils.post(null, 3);
        WebView view = web.findViewById(R.id.swipe_target);
        assertTrue(shadowOf(view).getJavascriptInterface("android") instanceof CustomWebInterface);
    }
}
