/*
 * Startup screen. onCreate shows a StartupView and starts the LaunchCallback. When the view
 * reports that it has finished, a StartupManager chain runs a member check plus the member and
 * non-member launch tasks. When the callback completes, a launch flag is saved. The activity then
 * either opens MainActivity, or pauses the view, optionally shows a permission guide, and resumes
 * the view. finish removes the exit transition.
 */
package com.quavafen.scan.module.launch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rn.io.utils.PermissionRecords;
import com.rousetime.android_startup.StartupManager;
import com.rousetime.android_startup.model.LoggerLevel;
import com.rousetime.android_startup.model.StartupConfig;
import com.quavafen.scan.R;
import com.quavafen.scan.StringTransform;
import com.quavafen.scan.module.launch.widgets.StartupView;
import com.quavafen.scan.module.main.MainActivity;
import com.obraren.module_launch.task.JudgeMemberTask;
import com.obraren.module_launch.task.MemberLaunchTask;
import com.obraren.module_launch.task.NonmemberLaunchTask;
import com.obraren.tool.utils.PrefsUtils;
import com.obraren.tool.utils.StatusBarUtils;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.LaunchCallback;

public class LaunchActivity extends AppCompatActivity {
    private StartupView startupView;
    /**
     * onComplete drives the flow after adListener.start. loadAd does not move the launch flow
     * forward.
     */
    private LaunchCallback adListener = new LaunchCallback() {
        @Override
        public void onComplete(boolean isFinish) {
            // The flag is saved before branching, so it is recorded whether or not navigation
            // happens.
            LaunchFlags.save(LaunchActivity.this, true);
            handlePermissionResult(isFinish);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringTransform.decode(""));
            }
        }

        @Override
        public void loadAd() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringTransform.decode(""));
            }
        }
    };

    /**
     * When isFinish is true, the activity goes straight to MainActivity. When it is false, the
     * startup view is paused and later resumed, either at once or after the permission guide
     * returns a result.
     */
    private void handlePermissionResult(boolean isFinish) {
        if (isFinish) {
            navigateToMain();
        } else {
            // Pausing keeps the view from finishing, and so from starting the startup tasks, while
            // the permission guide is open.
            startupView.pauseStartup();
            if (PermissionRecords.shouldRequest(StringTransform.decode(""))) {
                PermissionGuideActivity.launch(
                        this,
                        getResources().getString(R.string.external_storage_permission_tips),
                        new PermissionGuideActivity.Callback() {
                            @Override
                            public void onResult(boolean allPermissionGranted, List<String> granted, List<String> denied) {
                                // Each denied permission is recorded individually with
                                // PermissionRecords.
                                for (String s : denied) {
                                    PermissionRecords.markDenied(s);
                                }
                                // Stores whether every requested permission was granted.
                                PrefsUtils.putBoolean(StringTransform.decode(""), allPermissionGranted);
                                // Resumes the view only after the guide has returned a result.
                                startupView.continueStartup();

                                if (Build.BRAND.equals(StringTransform.decode(""))) {
                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println(StringTransform.decode(""));
                                    }
                                }
                            }
                        }, StringTransform.decode(""));
            } else {
                startupView.continueStartup();
            }
        }

        if (Build.BRAND.equals(StringTransform.decode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringTransform.decode(""));
            }
        }
    }

    /**
     * Builds the config with debug logging and an await timeout of 12000 ms (12 seconds). The
     * launch tasks hold this activity through a WeakReference, so a finished activity is not kept
     * alive by them.
     */
    private void startStartupTasks() {
        StartupConfig startupConfig =
                new StartupConfig.Builder()
                        .setLoggerLevel(LoggerLevel.DEBUG)
                        .setAwaitTimeout(12000L)
                        .build();

        new StartupManager.Builder()
                .setConfig(startupConfig)
                .addStartup(new JudgeMemberTask())
                .addStartup(new NonmemberLaunchTask(new WeakReference<>(this)))
                .addStartup(new MemberLaunchTask(new WeakReference<>(this)))
                .build(this)
                .start();

        if (Build.BRAND.equals(StringTransform.decode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringTransform.decode(""));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the close animation, so the switch to the main screen shows no
        // transition.
        overridePendingTransition(0, 0);
        if (Build.BRAND.equals(StringTransform.decode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringTransform.decode(""));
            }
        }
    }

    /**
     * Finishes after starting MainActivity, so pressing back there does not return to this screen.
     */
    public void navigateToMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarStyle(this, true);
        setContentView(R.layout.activity_launch);

        startupView = findViewById(R.id.startupview);
        // The startup tasks begin only after the view reports that it has finished, whether that
        // happens directly or after continueStartup.
        startupView.setFinishCallback(new StartupView.FinishCallback() {
            @Override
            public void onFinish() {
                startStartupTasks();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringTransform.decode(""));
                }
            }
        });
        // Hands this activity to the callback; its onComplete later decides between navigation and
        // the permission path.
        adListener.start(this);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }
}
