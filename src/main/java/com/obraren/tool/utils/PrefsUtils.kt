/*
 * Every call goes to the private "app_prefs" file of the Application held by utilcode's Utils, so
 * Utils.init must have run first.
 */
package com.obraren.tool.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

// The app's preferences (membership under "key_is_member", the offer countdown, permission records).
object PrefsUtils {
    /**
     * Fetched on each access rather than cached; the platform returns the same instance for the
     * same file name.
     */
    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)

    /**
     * apply returns before the disk write finishes; reads in this process see the new value at
     * once.
     */
    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun getBoolean(key: String, def: Boolean = false): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
