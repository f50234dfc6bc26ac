/*
 * Both checks read the Application held by utilcode's Utils, so Utils.init must have run first, as
 * ScanApplication does at the start of onCreate.
 */
package com.obraren.tool.utils

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils
import com.tools.base.R

object DeviceUtils {
    // The app's own debuggable flag.
    @JvmStatic
    fun isDebug(): Boolean = (Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    // A setting: the bool resource is_test_server.
    @JvmStatic
    fun isTestServer(): Boolean = Utils.getApp().resources.getBoolean(R.bool.is_test_server)
}
