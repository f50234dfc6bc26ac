/*
 * Resolves the app's distribution channel and channel name and caches both in static fields. Each
 * lookup asks ChannelLibrary first. If that gives nothing, it scans the installed APK's zip
 * entries for a META-INF/channel_ or META-INF/channelname_ entry and keeps the text after its
 * first underscore. The fallbacks are "62" for the channel and "GuanWang" for the name.
 */
package com.tools.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.channel.library.ChannelLibrary;
import com.obraren.tool.utils.DeviceUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.ChannelReader;

/**
 *  所有操作均为同步操作，请避免在主线程使用
 */
public class ChannelUtils {
    private static String channelEntry;  //v1 v2 渠道文件
    private static String channelNameEntry;  //渠道名称文件
    private static String defaultChannel = "62"; //默认渠道
    private static final String channelPrefix = "channel_";
    private static final String channelNamePrefix = "channelname_";
    private static String channel;  //渠道号
    private static String channelName;  //渠道名字
    private static int channelIndex = -1;


    /**
     * 获取渠道号（读取zip包名）
     */
    public static String getChannel(Context context) {
        // Once channel is cached, every later call returns it, skipping even the debug override
        // below.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        //测试，获取修改渠道
        if (DeviceUtils.isDebug()) {
            // In debug builds a non-empty updated channel wins but is not cached, so it is read
            // again on each call until channel gets set.
            String updateChannel = ChannelReader.getUpdatedChannel();
            if (!TextUtils.isEmpty(updateChannel)) {
                return updateChannel;
            }
        }
        channel = ChannelLibrary.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntry == null) {
                scanChannelEntry(context);
            }
            // The limit of 2 keeps any later underscores, so META-INF/channel_abc_1 gives abc_1.
            // An empty entry splits into one part, leaving channel empty so the default "62" is
            // used.
            String[] parts = channelEntry.split("_", 2);
            if (parts.length >= 2) {
                channel = parts[1];
            }
            if (TextUtils.isEmpty(channel)) {
                channel = defaultChannel;
            }

        }

        return channel;
    }


    /**
     * 获取渠道名称（读取zip包名）
     */
    public static String getChannelName(Context context) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        // The assignment inside the condition caches ChannelLibrary's value whenever it is
        // non-empty.
        if (TextUtils.isEmpty(channelName = ChannelLibrary.getChannelValue(context, "channelname"))) {
            if (channelNameEntry == null) {
                scanChannelNameEntry(context);
            }
            try {
                // The split follows the same first-underscore rule as getChannel. Any exception
                // here, or an empty result below, falls back to GuanWang.
                String[] parts = channelNameEntry.split("_", 2);
                if (parts.length >= 2) {
                    channelName = parts[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                channelName = "GuanWang";
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = "GuanWang";
            }
        }

        return channelName;
    }

    /**
     * 获取 渠道文件名称（读取zip包名）
     */
    private synchronized static void scanChannelEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile myZipFile = null;
        try {
            myZipFile = new ZipFile(sourceDir);
            Enumeration entries = myZipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String name = entry.getName();
                if (name.startsWith("META-INF/channel_")) {
                    channelEntry = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (myZipFile != null) {
                try {
                    myZipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    /**
     * 获取 渠道名称文件名称（读取zip包名）
     */
    public static String scanChannelNameEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile myZipFile = null;
        try {
            myZipFile = new ZipFile(sourceDir);
            Enumeration entries = myZipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String name = entry.getName();
                if (name.startsWith("META-INF/channelname_")) {
                    channelNameEntry = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (myZipFile != null) {
                try {
                    myZipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelNameEntry == null) {
                channelNameEntry = "";
            }
        }
        return channelNameEntry;
    }
}
