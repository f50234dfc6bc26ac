// Stand-in for the ad SDK's web screen: a plain web view loading extra "htmlUrl".
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.os.Bundle;

import com.quavafen.scan.R;
import com.xm.ark.adcore.ad.view.ObservableWebView;

public class CommonWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObservableWebView webView = new ObservableWebView(this);
        webView.setId(R.id.swipe_target);
        setContentView(webView);
        String url = getIntent().getStringExtra("htmlUrl");
        if (url != null) webView.loadUrl(url);
    }
}
