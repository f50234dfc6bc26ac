// Stand-in for the ad SDK's start-up params: keeps every value it is given, by setter name.
package com.xm.ark.adcore.core;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneAdParams {
    private final Map<String, Object> values;

    private SceneAdParams(Map<String, Object> values) {
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object get(String name) {
        return values.get(name);
    }

    public interface RequestHeaderProvider {
        JSONObject getRequestHeader();
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder debug(boolean v) { return put("debug", v); }
        public Builder netMode(int v) { return put("netMode", v); }
        public Builder productId(String v) { return put("productId", v); }
        public Builder appVersion(String v) { return put("appVersion", v); }
        public Builder appFlavor(String v) { return put("appFlavor", v); }
        public Builder thirdPartyAppId(String v) { return put("thirdPartyAppId", v); }
        public Builder mediaAppId(String v) { return put("mediaAppId", v); }
        public Builder appPlatform(String v) { return put("appPlatform", v); }
        public Builder channel(String v) { return put("channel", v); }
        public Builder appPackage(String v) { return put("appPackage", v); }
        public Builder appVersionCode(int v) { return put("appVersionCode", v); }
        public Builder appName(String v) { return put("appName", v); }
        public Builder appConfig(JSONObject v) { return put("appConfig", v); }
        public Builder userIdentify(String v) { return put("userIdentify", v); }
        public Builder userProtocol(String v) { return put("userProtocol", v); }
        public Builder pushAppId(String v) { return put("pushAppId", v); }
        public Builder privacyPolicy(String v) { return put("privacyPolicy", v); }
        public Builder serverAddress(String v) { return put("serverAddress", v); }
        public Builder requestHeaderProvider(RequestHeaderProvider v) { return put("requestHeaderProvider", v); }
        public Builder keepAlive(boolean v) { return put("keepAlive", v); }
        public Builder logoutHintActivity(Class<? extends Activity> v) { return put("logoutHintActivity", v); }
        public Builder enableStatistics(boolean v) { return put("enableStatistics", v); }
        public Builder enableInnerWebView(boolean v) { return put("enableInnerWebView", v); }
        public Builder showLog(boolean v) { return put("showLog", v); }
        public Builder appIdentifier(String v) { return put("appIdentifier", v); }
        public Builder enableNotification(boolean v) { return put("enableNotification", v); }
        public Builder officialChannel(int v) { return put("officialChannel", v); }
        public Builder channelList(List<String> v) { return put("channelList", v); }

        public SceneAdParams build() {
            return new SceneAdParams(values);
        }
    }
}
