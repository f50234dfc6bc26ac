/*
 * Builds a fresh JSON object on each call. It holds the package name, the version name and code
 * looked up for that package through utilcode's AppUtils, and the channel from ChannelUtils.
 */
package com.obraren.tool.network

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.tools.base.utils.ChannelUtils
import org.json.JSONObject

object NetworkUtils {
    // The app's own request parameters.
    @JvmStatic
    fun getCommonParams(context: Context): JSONObject = JSONObject()
        .put("package", context.packageName)
        .put("versionName", AppUtils.getAppVersionName(context.packageName))
        .put("versionCode", AppUtils.getAppVersionCode(context.packageName))
        .put("channel", ChannelUtils.getChannel(context))
}
