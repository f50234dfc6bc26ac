/*
 * Robolectric tests for the start-up path: LaunchActivity, the permission guide, the member web
 * page, MainActivity and the splash ad screen. Start-up work runs on worker threads, so screens
 * are awaited with next(), which alternates looper time and real sleeps rather than idling once.
 * Member state lives both in MemberManager's test hook and in the "key_is_member" preference, so
 * tests can set the two against each other. NormalWebViewActivity keeps its callback behind a
 * static setter, so the @After hook clears it before the next test runs.
 */
package com.quiet.coax.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.member.bean.MemberBean;
import com.obraren.tool.utils.PrefsUtils;
import com.obraren.tool.utils.permission.PermissionGuideActivity;
import com.quavafen.scan.R;
import com.quavafen.scan.module.launch.LaunchActivity;
import com.quavafen.scan.module.launch.LaunchAdActivity;
import com.quavafen.scan.module.launch.LaunchFlags;
import com.quavafen.scan.module.main.MainActivity;
import com.quiet.coax.AppTestBase;
import com.web.NormalWebViewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MemberManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {
    @After
    public void dropPendingPageCallback() {
        NormalWebViewActivity.setCallback(null);
    }

    /** The next screen the app starts (the startup tasks run on workers), or null when none comes within `tries`. */
    private static Intent next(int tries) throws InterruptedException {
        // Each try moves the looper clock 100 ms, then sleeps 20 ms of real time for the workers.
        // So next(150) allows about 15 s of looper time and 3 s of wall time before returning
        // null.
        for (int i = 0; i < tries; i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    private static Class<?> screen(Intent intent) throws Exception {
        // A null intent maps to null, so a screen that never came fails an assertEquals against a
        // class instead of throwing here.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /** Starts LaunchActivity; on the permission guide, confirms (or denies with back). */
    private static LaunchActivity launch(boolean grant) throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Peeking leaves the intent queued. It is taken only when it is the guide, so any other
        // screen stays queued for the caller's next().
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (guide != null && screen(guide) == PermissionGuideActivity.class) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity g = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
            // A back press acts as the refusal.
            if (grant) g.findViewById(com.tools.base.R.id.tv_permission_confirm).performClick();
            else g.onBackPressed();
        }
        return launch;
    }

    @Test
    public void firstStartNonMemberGoesThroughMemberPageToMain() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The launched flag is already set when setup returns, before any worker result is
        // awaited.
        assertTrue(LaunchFlags.isLaunched(launch));
        Intent guide = next(5);
        assertEquals(PermissionGuideActivity.class, screen(guide));
        Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get()
                .findViewById(com.tools.base.R.id.tv_permission_confirm).performClick();

        // Once the guide is confirmed, a non-member is sent to the member page. Its URL is the
        // MemberManager base URL with an entrance query, and LaunchActivity finishes.
        Intent web = next(150);
        assertEquals(NormalWebViewActivity.class, screen(web));
        String url = web.getStringExtra("htmlUrl");
        assertTrue(url, url.startsWith(MemberManager.INSTANCE.getBaseUrl() + "?entrance="));
        assertTrue(launch.isFinishing());

        ActivityController<NormalWebViewActivity> page = Robolectric.buildActivity(NormalWebViewActivity.class, web).setup();
        // The page hides its title, sets the full-screen window flag and loads exactly the URL it
        // was passed.
        assertEquals(View.GONE, page.get().findViewById(R.id.web_title).getVisibility());
        assertNotEquals(0, page.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(url, shadowOf((WebView) page.get().findViewById(R.id.web_view)).getLastLoadedUrl());
        // Leaving the member page starts MainActivity once, and no further screen follows.
        page.get().onBackPressed();
        page.pause().stop().destroy();
        assertEquals(MainActivity.class, screen(next(5)));
        assertNull(next(3));
    }

    @Test
    public void judgeDecidesBeforeTheLaunchTasksAndOnlyOneActs() throws Exception {
        // stale answers in storage: the launch tasks must read the judge's fresh one
        MemberManager.setMemberForTest(new MemberBean(null, true));
        PrefsUtils.putBoolean("key_is_member", false);
        LaunchActivity launch = launch(true);
        assertEquals(MainActivity.class, screen(next(150)));
        assertTrue(PrefsUtils.getBoolean("key_is_member", false));
        assertNull(next(10));
        assertTrue(launch.isFinishing());

        MemberManager.setMemberForTest(null);
        PrefsUtils.putBoolean("key_is_member", true);
        launch = launch(true);
        assertEquals(NormalWebViewActivity.class, screen(next(150)));
        assertFalse(PrefsUtils.getBoolean("key_is_member", true));
        assertNull(next(10));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void deniedPermissionIsNotAskedAgainAndRunningMainPageOpensAtOnce() throws Exception {
        // Refusing still ends on the member page. A later LaunchActivity goes there directly,
        // since next() would otherwise return the guide first.
        launch(false);
        assertEquals(NormalWebViewActivity.class, screen(next(150)));

        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(NormalWebViewActivity.class, screen(next(150)));
        assertTrue(again.isFinishing());

        // With MainActivity already created, a fresh LaunchActivity brings it forward within one
        // 100 ms try and finishes itself. Destroying it afterwards starts nothing else.
        ARouter.getInstance().build("/main/MainPage").navigation();
        Robolectric.buildActivity(MainActivity.class, next(5)).setup();
        ActivityController<LaunchActivity> warm = Robolectric.buildActivity(LaunchActivity.class).setup();
        assertEquals(MainActivity.class, screen(next(1)));
        assertTrue(warm.get().isFinishing());
        warm.pause().stop().destroy();
        assertNull(next(20));
    }

    @Test
    public void splashAdScreenShowsTheAdAndClosesWhenTheSplashEnds() throws Exception {
        ARouter.getInstance().build("/launch/LaunchAdActivity").navigation();
        Intent intent = next(5);
        assertEquals(LaunchAdActivity.class, screen(intent));
        LaunchAdActivity ad = Robolectric.buildActivity(LaunchAdActivity.class, intent).setup().get();
        // 200 ms lets the ad view be placed: the first child of startupview then holds exactly one
        // view.
        shadowMainLooper().idleFor(Duration.ofMillis(200));
        ViewGroup slot = (ViewGroup) ((ViewGroup) ad.findViewById(R.id.startupview)).getChildAt(0);
        assertEquals(1, slot.getChildCount());
        // Back is ignored while the splash runs. A further 1200 ms of looper time ends the splash
        // and the screen finishes.
        ad.onBackPressed();
        assertFalse(ad.isFinishing());
        shadowMainLooper().idleFor(Duration.ofMillis(1200));
        assertTrue(ad.isFinishing());
    }
}
