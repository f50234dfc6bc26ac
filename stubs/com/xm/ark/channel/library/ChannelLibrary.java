// Stand-in for the ad SDK's signing-block channel reader: reads nothing and answers empty.
package com.xm.ark.channel.library;

import android.content.Context;

public class ChannelLibrary {
    public static String getChannel(Context context) {
        return "";
    }

    public static String getChannelValue(Context context, String key) {
        return "";
    }
}
