/*
 * Progress advances on the main looper in 100 ms ticks, but only while the view is attached, not
 * paused and not finished. schedule checks all three and is the only place a tick is posted.
 * pauseStartup and detaching drop the pending tick but keep progress, so continueStartup or
 * reattaching resumes where it stopped. showSplashAd puts its ad into a full-size container that
 * sits beneath the bottom progress bar.
 */
package com.quavafen.scan.module.launch.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.quavafen.scan.R;
import com.xm.ark.adcore.ad.listener.b;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/** The splash: a short progress that can pause, with a slot for the splash ad; calls back once at its end. */
public class StartupView extends FrameLayout {
    /**
     * Also the bar's maximum, so progress is counted in ms: 12 ticks of 100 reach 1200, about 1.2
     * s of attached, unpaused time.
     */
    private static final int DURATION_MS = 1200;
    private static final int STEP_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks cancels exactly the pending tick.
     */
    private final Runnable tick = this::step;
    private final FrameLayout adContainer;
    private final ProgressBar progressBar;
    private FinishCallback finishCallback;
    private AdWorker adWorker;
    private int progress;
    private boolean attached;
    private boolean paused;
    private boolean finished;

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adContainer = new FrameLayout(context);
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(DURATION_MS);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setFinishCallback(FinishCallback callback) {
        finishCallback = callback;
    }

    public void pauseStartup() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void continueStartup() {
        paused = false;
        schedule();
    }

    public void showSplashAd() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        adWorker = new AdWorker(getContext(), new SceneAdRequest(getContext().getString(R.string.splash_ad_position)),
                params, new b() {
                    @Override
                    public void onAdLoaded() {
                        // The view's context is cast to Activity here, so the view must live in an
                        // Activity when the ad loads.
                        adWorker.o1((Activity) getContext());
                    }
                });
        adWorker.R0();
    }

    private void schedule() {
        // Removing first keeps at most one tick queued; without it, calling continueStartup twice
        // would post two ticks and run the bar at double speed.
        handler.removeCallbacks(tick);
        if (attached && !paused && !finished) {
            handler.postDelayed(tick, STEP_MS);
        }
    }

    private void step() {
        progress += STEP_MS;
        progressBar.setProgress(progress);
        // With 1100 done, the next tick reaches 1200, fails this test and ends the startup.
        if (progress < DURATION_MS) {
            schedule();
            return;
        }
        // Set before the callback, so a continueStartup from inside onFinish posts nothing
        // further.
        finished = true;
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Progress is kept; onAttachedToWindow schedules the next tick from where it stopped.
        handler.removeCallbacks(tick);
    }

    public interface FinishCallback {
        void onFinish();
    }
}
