// Stand-in for the ad SDK's web fragment: shows a SceneSdkWebView loading the URL it is given.
package com.xm.ark.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class SceneWebFragment extends Fragment {
    private String url;
    private SceneSdkWebView webView;

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new SceneSdkWebView(inflater.getContext());
        webView.getWebView().loadUrl(url);
        return webView;
    }

    public View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public boolean onBackPressed() {
        if (webView == null || !webView.getWebView().canGoBack()) return false;
        webView.getWebView().goBack();
        return true;
    }
}
