/*
 * Shows a splash ad in a StartupView and closes itself once the view reports that it has finished.
 */
package com.quavafen.scan.module.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.scan.R;
import com.quavafen.scan.StringTransform;
import com.quavafen.scan.module.launch.widgets.StartupView;
import com.obraren.tool.utils.StatusBarUtils;

/**
 * ARouter path used to open this screen.
 */
@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {
    StartupView startupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launch_ad);

        StatusBarUtils.setStatusBarStyle(this, false);

        startupView = findViewById(R.id.startupview);
        // The callback is set before showSplashAd so that a finish from the view is not missed.
        startupView.setFinishCallback(() -> finishLaunch());
        startupView.showSplashAd();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * The empty body ignores back presses, so the splash cannot be dismissed early.
     */
    @Override
    public void onBackPressed() {

    }

    private void finishLaunch() {
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }
}
