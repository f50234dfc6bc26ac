/*
 * All three public functions forward to setStatusBarStyle, which sets the light-status-bar
 * appearance on the activity's window through WindowCompat's insets controller.
 */
package com.obraren.tool.utils

import android.app.Activity
import androidx.core.view.WindowCompat

// Status-bar icons: light = true gives dark icons for a light bar. A null activity is ignored.
object StatusBarUtils {
    @JvmStatic
    fun setLightMode(activity: Activity?, light: Boolean) = setStatusBarStyle(activity, light)

    @JvmStatic
    fun setStatusBarMode(activity: Activity?, light: Boolean) = setStatusBarStyle(activity, light)

    @JvmStatic
    fun setStatusBarStyle(activity: Activity?, light: Boolean) {
        val window = activity?.window ?: return
        // When no insets controller is returned, the safe call leaves the bar unchanged.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = light
    }
}
