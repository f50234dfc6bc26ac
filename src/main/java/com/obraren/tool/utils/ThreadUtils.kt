/*
 * Each call makes a new main-looper Handler and posts once. A delay of 0 still runs the runnable
 * on a later turn of the main loop, never inline.
 */
package com.obraren.tool.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    // Runs on the main thread after delay ms.
    @JvmStatic
    fun runDelayed(runnable: Runnable, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed(runnable, delay)
    }
}
