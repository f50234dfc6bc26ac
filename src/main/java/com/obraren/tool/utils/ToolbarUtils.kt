/*
 * All functions use the platform's status_bar_height dimen. setup adds it to the existing padding;
 * the other two overwrite the view's height with it.
 */
package com.obraren.tool.utils

import android.app.Activity
import android.content.Context
import android.view.View

// Keeps bars clear of the status bar: pads a toolbar, or sizes a placeholder view, by its height.
object ToolbarUtils {
    @JvmStatic
    fun setup(context: Context?, view: View) {
        // A null context leaves the view untouched.
        if (context == null) return
        // Adds to the current top padding, so calling it twice on one view stacks the offset: with
        // a 63 px status bar, an 8 px padding becomes 71 and then 134.
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight(context), view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun fitStatusBar(activity: Activity, view: View) = fitStatusBarHeight(activity, view)

    @JvmStatic
    fun fitStatusBarHeight(context: Context, view: View) {
        // The view must already have layout params, as it does once it is inflated inside a
        // parent.
        view.layoutParams.height = statusBarHeight(context)
        view.requestLayout()
    }

    private fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the dimen was not found, and the height used is then 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
