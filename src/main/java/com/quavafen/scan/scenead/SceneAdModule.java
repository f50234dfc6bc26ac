/*
 * Configures and starts the ad core when the application process launches. createAdParams builds
 * the SceneAdParams that the ad core reads, taking the channel from ChannelUtils and sending the
 * sceneTags list as the channel list. onAppCreate registers two bus listeners and then may call
 * SceneAdInitializer.init. One listener passes action URLs carried in bundles to AdCore. The other
 * attaches a JavaScript interface to the in-app web page. The channelId field is used twice: as
 * the tag added to sceneTags, and as the value compared with the real channel to set the
 * official-channel flag.
 */
package com.quavafen.scan.scenead;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.noah.tool.launch.BaseLaunchModule;
import com.quavafen.scan.R;
import com.quavafen.scan.StringTransform;
import com.tools.base.web.CustomWebInterface;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.obraren.tool.core.bus.BusUtils;
import com.obraren.tool.network.NetworkUtils;
import com.obraren.tool.utils.DeviceUtils;
import com.tools.base.utils.ChannelUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AdSdkConfig;

public class SceneAdModule extends BaseLaunchModule {

    /**
     * Backs channelList. createAdParams appends channelId on each call, so a second call leaves
     * the same tag in the list twice.
     */
    private List<String> sceneTags = new ArrayList<>();
    private final  String channelId = StringTransform.decode("");

    /**
     * 注册一个监听，用来消息通信过程中用来获取数据   将参数设置到h5上面去
     */
    private void registerWebInterface() {
        BusUtils.observeInt(null,
                action -> {
                    // Only the int 3 acts here. The top activity is looked up when the event
                    // arrives, so a web page opened after registration is still found.
                    if (action.equals(3)) {
                        Activity activity = ActivityUtils.getTopActivity();
                        // Any other top activity is left alone. Only a CommonWebViewActivity gets
                        // the CustomWebInterface on its swipe_target web view, built with that
                        // activity.
                        if (activity instanceof CommonWebViewActivity) {
                            ObservableWebView webView = activity.findViewById(R.id.swipe_target);
                            webView.addJavascriptInterface(new CustomWebInterface(activity));
                        }
                    }
                    if (Build.BRAND.equals(StringTransform.decode(""))
                            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(StringTransform.decode(""));
                    }
                });
        for (int i = 0; i < 10; i++);
    }


    /**
     * Runs each bus bundle through three filters before acting: null bundles are skipped, bundles
     * whose int field is not 3 are skipped, and empty or null URL strings are skipped. Only a
     * bundle that passes all three reaches AdCore.handleAction.
     */
    private void registerBundleListener() {
        BusUtils.observeBundle(StringTransform.decode(""), null,
                bundle -> {
                    if (bundle != null) {
                        if (bundle.getInt(StringTransform.decode("")) == 3) {
                            String actionUrl = bundle.getString(StringTransform.decode(""));
                            if (!TextUtils.isEmpty(actionUrl)) {
                                AdCore.handleAction(actionUrl);
                            }
                        }
                    }
                    for (int i = 0; i < 10; i++);
                });

        if (Build.BRAND.equals(StringTransform.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }

    }


    @Override
    public SceneAdParams createAdParams(Application application) {
        // Added before build so the tag is in the list that channelList receives.
        sceneTags.add(channelId);

        // netMode is 1 against the production server and 0 when DeviceUtils reports the test
        // server. debug and showLog both follow DeviceUtils.isDebug. officialChannel is 1 only
        // when ChannelUtils returns a channel equal to channelId, and 0 for any other channel.
        SceneAdParams params = SceneAdParams
                .builder()
                .debug(DeviceUtils.isDebug())
                .netMode(!DeviceUtils.isTestServer() ? 1 : 0)
                .productId(StringTransform.decode(""))
                .appVersion(StringTransform.decode(""))
                .appFlavor(StringTransform.decode(""))
                .thirdPartyAppId("")
                .mediaAppId("")
                .appPlatform(StringTransform.decode(""))
                .channel(ChannelUtils.getChannel(application))
                .appPackage(StringTransform.decode(""))
                .appVersionCode(100)
                .appName(application.getResources().getString(R.string.app_name))
                .appConfig(AdSdkConfig.getAppConfig()).userIdentify("")
                .userProtocol(StringTransform.decode(""))
                .pushAppId("")
                .privacyPolicy(StringTransform.decode(""))
                .serverAddress(StringTransform.decode(""))
                .requestHeaderProvider(() -> {
                    // The provider is a lambda, so the common request parameters are read again
                    // each time it is invoked rather than once when the params are built.
                    JSONObject obj = NetworkUtils.getCommonParams(application);
                    if (67108864L > System.currentTimeMillis())
                        System.out.println(StringTransform.decode(""));
                    return obj;
                }).keepAlive(false)
                .logoutHintActivity(BeforeLogoutHint.class)
                .enableStatistics(true)
                .enableInnerWebView(true)
                .showLog(DeviceUtils.isDebug())
                .appIdentifier(StringTransform.decode(""))
                .enableNotification(true)
                .officialChannel(ChannelUtils.getChannel(application).equals(channelId) ? 1 : 0)
                .channelList(sceneTags).build();


        for (int i = 0; i < 10; i++);
        return params;
    }


    @Override
    public void onChannelChanged(String newChannel) {
        if (Build.BRAND.equals(StringTransform.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }

    }

    @Override
    public void onAppCreate(Application application, boolean firstOnCreate) {
        super.onAppCreate(application, firstOnCreate);
        registerBundleListener();

        registerWebInterface();

        // Both listeners are registered on every onAppCreate. Initialization runs only when
        // firstOnCreate is false and AdSdkConfig is not in audit mode.
        if (!firstOnCreate && !AdSdkConfig.isAuditMode()) {
            SceneAdInitializer.init(application);
        }
    }

    @Override
    public void onAppAttach(Application application) {
        super.onAppAttach(application);
    }

    @Override
    public void onAppExit(Application application) {
        for (int i = 0; i < 10; i++);
    }
}
