// Stand-in for the ad SDK's web view holder.
package com.xm.ark.adcore.web;

import android.content.Context;
import android.widget.FrameLayout;

import com.quavafen.scan.R;
import com.xm.ark.adcore.ad.view.ObservableWebView;

public class SceneSdkWebView extends FrameLayout {
    private final ObservableWebView webView;

    public SceneSdkWebView(Context context) {
        super(context);
        setId(R.id.sign_fuli_webview);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ObservableWebView getWebView() {
        return webView;
    }
}
