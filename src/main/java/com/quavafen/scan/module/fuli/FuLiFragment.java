/*
 * Hosts a SceneWebFragment as a child inside the wrapper layout and creates it lazily. The child
 * is built and added only when this fragment is visible to the user and initView has already set
 * the initialized flag, whichever of setUserVisibleHint or onActivityCreated first sees both. The
 * child's URL is read from this fragment's arguments at creation time. A lifecycle observer on the
 * child waits for a resume, then finds the web view inside it and attaches a CustomWebInterface
 * bound to the host activity. Back presses are forwarded to the child so it can consume them.
 */
package com.quavafen.scan.module.fuli;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.quavafen.scan.R;
import com.quavafen.scan.StringTransform;
import com.quavafen.scan.databinding.FragmentFuliWrapperBinding;
import com.tools.base.web.CustomWebInterface;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.adcore.web.SceneWebFragment;
import com.obraren.tool.base.fragment.AbstractFragment;

/**
 * 签到福利碎片
 *
 */

public class FuLiFragment extends AbstractFragment {

    /**
     * 是否已暂停过
     */
    private boolean paused = false;

    /**
     * 是否初始化成功
     */
    private boolean initialized = false;

    /**
     * 是否是对用户可见
     */
    private boolean userVisible;

    /**
     * Null until loadWebFragment runs; once set, it stops later calls from adding a second child.
     */
    private SceneWebFragment sceneWebFragment;
    /**
     * Stays null until a child resume finds the view; once set, later resumes skip the lookup, so
     * the JavaScript interface is added only once.
     */
    private SceneSdkWebView webView;
    /**
     * Null if the arguments are absent or lack the key, since no default is passed.
     */
    private String url;
    private String title;

    /**
     * 设置生命周期监听
     */
    private void registerResumeListener(SceneWebFragment webFragment) {
        // The observer lives as long as the child's lifecycle and receives all of its events;
        // filtering happens in onWebLifecycleEvent.
        webFragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onWebLifecycleEvent(source, event));
    }

    /**
     * If findViewById returns null on a resume, webView stays null and the next ON_RESUME tries
     * again.
     */
    private void onWebLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME
                && webView == null) {
            webView = (SceneSdkWebView) sceneWebFragment.findViewById(R.id.sign_fuli_webview);
            if (webView != null) {
                // The cast requires the wrapped view to be an ObservableWebView, or a
                // ClassCastException is thrown.
                ObservableWebView observableWebView = (ObservableWebView) webView.getWebView();
                observableWebView.addJavascriptInterface(new CustomWebInterface(getActivity()));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // 如果对用户可见，并且web视窗未加载，进行加载界面
        if (isVisibleToUser && initialized) {
            // Safe to call on every visible hint, because loadWebFragment does nothing once the
            // child exists.
            loadWebFragment();
        }
        // Before the child exists, there is nothing to forward to.
        if (sceneWebFragment != null) {
            sceneWebFragment.setUserVisibleHint(isVisibleToUser);
        }

        if (Build.BRAND.equals(StringTransform.decode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringTransform.decode(""));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.decode(""));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Covers the case where the hint turned true before initView ran. Fragment's hint defaults
        // to true, so a fragment never given a hint loads here.
        if (getUserVisibleHint() && initialized) {
            loadWebFragment();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * initArguments must run before setUrl, or url would still be null. commitAllowingStateLoss
     * avoids an exception if this runs after state was saved, at the cost of the add possibly
     * being lost on restore.
     */
    protected void loadWebFragment() {
        if (sceneWebFragment == null) {
            sceneWebFragment = SceneWebFragment.newInstance();
            initArguments();
            sceneWebFragment.setUrl(url);
            registerResumeListener(sceneWebFragment);

            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fuli_fr_container,
                            sceneWebFragment,
                            StringTransform.decode(""))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void initView() {
        // Until this runs, neither load path will create the child.
        initialized = true;
    }

    private void initArguments() {
        if (getArguments() != null) {
            // The title falls back to an empty string, but the url has no fallback.
            title = getArguments().getString(StringTransform.decode(""), "");
            url = getArguments().getString(StringTransform.decode(""));
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when no child has been created yet; otherwise it returns the child's own
        // answer.
        boolean backStatus = sceneWebFragment != null && sceneWebFragment.onBackPressed();
        if (Build.BRAND.equals(StringTransform.decode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringTransform.decode(""));
            }
        }
        return backStatus;
    }

    @Override
    protected ViewBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        FragmentFuliWrapperBinding viewBinding = inflateBinding(inflater, container);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return viewBinding;
    }

    protected FragmentFuliWrapperBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Inflating without the container leaves the root unattached, so the container parameter
        // has no effect here.
        FragmentFuliWrapperBinding viewBinding = FragmentFuliWrapperBinding.inflate(inflater);
        for (int i = 0; i < 10; i++) {
        }
        return viewBinding;
    }
}
