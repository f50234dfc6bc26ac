// Stand-in for the ad SDK's web view: a plain WebView with a one-argument JS bridge.
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    public ObservableWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void addJavascriptInterface(Object obj) {
        addJavascriptInterface(obj, "android");
    }
}
