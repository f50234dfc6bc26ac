/*
 * Each call builds and starts its own CountDownTimer, and no reference is returned to stop it.
 * With 3000 ms, tick receives 3000, 2000 and 1000, and then finish runs.
 */
package com.tools.base.utils

import android.os.CountDownTimer

// A one-second countdown on the main thread: ticks with the millis left, then finishes.
object Timer {
    fun start(millis: Long, tick: (Long) -> Unit, finish: () -> Unit) {
        object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished)

            override fun onFinish() = finish()
        }.start()
    }
}
