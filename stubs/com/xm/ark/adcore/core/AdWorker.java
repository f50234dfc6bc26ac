// Stand-in for the ad SDK's ad loader: loads at once and shows a placeholder banner.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.ad.listener.b;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    private final AdWorkerParams params;
    private final b listener;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, b listener) {
        this.params = params;
        this.listener = listener;
    }

    public void R0() {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    public void o1(Activity activity) {
        ViewGroup container = params.bannerContainer;
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
