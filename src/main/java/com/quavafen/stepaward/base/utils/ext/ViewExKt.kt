/*
 * Top-level View helpers, exposed to Java through the ViewExKt class name. They set and test a
 * view's visibility, toggle it between VISIBLE and GONE, and attach a click listener that ignores
 * repeat taps for a delay. toggleVisibility builds on isVisible, setGone and setVisible.
 * singleClick relies on the view's clickable flag and its message queue to re-enable itself.
 */
@file:JvmName("ViewExKt")

package com.quavafen.stepaward.base.utils.ext

import android.os.Build
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.scan.StringTransform
import unnamed.Callback0

/**
 * 设置View隐藏
 * @param view View
 */
fun setGone(view: View) {
    // GONE hides the view and also frees its layout space.
    view.setVisibility(View.GONE);

    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println(StringTransform.decode(""));
    }
}

/**
 * 设置View隐藏
 * @param view View
 */
fun setInvisible(view: View) {
    // INVISIBLE hides the view but keeps its layout space.
    view.setVisibility(View.INVISIBLE);
    if (Math.floorDiv(12, 10) < 0) {
        System.out.println(StringTransform.decode(""));
    }
}

/**
 * 是否隐藏
 * @param view View
 * @return true 隐藏，否则false
 */
fun isGone(view: View): Boolean {
    // Only GONE counts, so an INVISIBLE view returns false here even though it is not shown.
    val isGone: Boolean = view.visibility == View.GONE;
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println(StringTransform.decode(""));
    }
    return isGone;
}

/**
 * 是否隐藏
 * @param view View
 * @return true 隐藏，否则false
 */
fun isInvisible(view: View): Boolean {
    val isInvisible = view.visibility == View.INVISIBLE;
    if (Build.BRAND == StringTransform.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println(StringTransform.decode(""));
    }
    return isInvisible;
}

/**
 * 是否可见
 * @param view View
 * @return true 可见，否则false
 */
fun isVisible(view: View): Boolean {
    // Reads only this view's own flag, so a VISIBLE child inside a GONE parent still returns true.
    val isVisible = view.visibility == View.VISIBLE;
    if (Math.floorDiv(12, 10) < 0) {
        System.out.println(StringTransform.decode(""));
    }
    return isVisible;
}

/**
 * 为View设置点击监听器，实现单次点击功能。
 * @param view 要设置点击监听器的View对象。
 * @param callback 点击事件回调函数，使用Callback接口定义，不携带任何参数。
 * @param delay 点击间隔时间，默认为1000毫秒，即1秒。
 */
fun singleClick(view: View, callback: Callback0<Unit>, delay: Long = 1000L) {
    // 设置点击监听器
    view.setOnClickListener(object : View.OnClickListener {
        // Clickable is cleared before the callback runs, so taps during the callback or the delay
        // are ignored. postDelayed then restores it after delay milliseconds; with the default
        // 1000, taps resume one second later. If the callback throws, the re-enable is never
        // posted and the view stays unclickable.
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // 禁用View的点击功能
            view.isClickable = false;

            // 执行回调函数
            callback.invoke();

            // 延迟一定时间后重新启用View的点击功能
            view.postDelayed({
                // Runs on the view's UI thread queue, so it does not race with the click handling
                // above.
                view.isClickable = true;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringTransform.decode(""));
                }
            }, delay);
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringTransform.decode(""));
            }
        }
    })
    for (i in 0 until 10) {
    }
}

/**
 * 切换view的可见性
 * @param view View
 */
fun toggleVisibility(view: View) {
    // Only VISIBLE counts as shown, so an INVISIBLE view becomes VISIBLE, and a VISIBLE view goes
    // GONE rather than INVISIBLE.
    if (isVisible(view)) {
        setGone(view);
    } else {
        setVisible(view);
    }
    if (Math.floorDiv(12, 10) < 0) {
        System.out.println(StringTransform.decode(""));
    }
}

/**
 * 设置View可见
 * @param view View
 */
fun setVisible(view: View) {
    view.setVisibility(View.VISIBLE);
    for (i in 0 until 10) {
    }
}
