/*
 * start walks through at most six screens. show settles and captures each one, and the loop ends
 * at MainActivity or when no next activity is started. waitForNextScreen polls Robolectric's
 * record of started intents while advancing the paused main looper. Each next screen is built from
 * the class named in that intent. Screenshots are written to target/screens, named by step number
 * and class.
 */
package com.quiet.coax;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavafen.scan.module.launch.LaunchActivity;
import com.quavafen.scan.module.main.MainActivity;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of starting the app (README: start command): runs the app's own Application and LaunchActivity,
 * lets the app go its own way, and prints and saves each screen it reaches. Where a screen waits for the user,
 * the host confirms the permission guide and leaves other screens with back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start and resume, and visible attaches its
        // window, so the decor view is laid out before show draws it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(LaunchActivity.class).setup().visible();
        // The cap of six steps keeps two screens that start each other from looping forever.
        for (int n = 1; n <= 6; n++) {
            Activity screen = controller.get();
            show(n, screen);
            // Reaching MainActivity ends the walk, and the test passes.
            if (screen instanceof MainActivity) return;
            Intent next = waitForNextScreen();
            // Nothing started within 60 polls, which is 12 seconds of main-looper time, so the
            // host acts as the user on this screen.
            if (next == null) {
                if (screen instanceof PermissionGuideActivity) {
                    screen.findViewById(com.tools.base.R.id.tv_permission_confirm).performClick();
                } else {
                    screen.onBackPressed();
                }
                next = waitForNextScreen();
            }
            // A finished screen is taken through pause, stop and destroy. This lets onDestroy
            // work, such as NormalWebViewActivity's callback, run and possibly start the next
            // screen.
            if (screen.isFinishing()) controller.pause().stop().destroy();
            // Polls again, because the next screen may only have been started during that destroy.
            if (next == null) next = waitForNextScreen();
            // If still nothing starts, the walk ends here without failing.
            if (next == null) return;
            // Robolectric only records startActivity calls, so the recorded intent is turned into
            // a real activity here.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, next).setup().visible();
        }
    }

    private static Intent waitForNextScreen() throws InterruptedException {
        // Each poll runs 200 ms of scheduled main-thread work, then sleeps 20 ms of real time so
        // background threads can post results. After 60 polls, 12 s of looper time, it gives up
        // with null.
        for (int i = 0; i < 60; i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(200));
            // getNextStartedActivity removes the intent it returns, so each started screen is seen
            // once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(int n, Activity screen) throws Exception {
        for (int i = 0; i < 10; i++) { // images load on background threads and post back
            shadowMainLooper().idleFor(Duration.ofMillis(30));
            Thread.sleep(50);
        }
        // A final idle runs whatever the loop above left queued for the present moment before the
        // view tree is read.
        shadowMainLooper().idle();
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // The decor view's laid-out size is used. With the configured qualifiers, 360 by 640 dp at
        // xhdpi, that is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + n + ": " + screen.getClass().getName() + " " + texts + " -> " + png);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so only texts
        // that can be seen are printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are left out, and each text is added in brackets in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
