/*
 * Offers two static helpers. One reports whether AppState is neither blocked nor restricted and
 * has non-empty state text. The other resolves an activity class by name and launches it only when
 * no instance of it is already in the activity stack; that launcher catches every exception
 * itself.
 */
package com.quavafen.stepaward.base.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.scan.StringTransform
import unnamed.AppState

object ActivityStarter {
    @JvmStatic
    fun isStateValid(): Boolean {
        // All three conditions must hold, and TextUtils.isEmpty treats null and "" alike, so
        // missing state text yields false even when the state is neither blocked nor restricted.
        val state = !AppState.isBlocked() && !AppState.isRestricted() && !TextUtils.isEmpty(AppState.getStateText());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
        return state;
    }

    @JvmStatic
    fun startActivityIfNotInStack(context: Context) {
        try {
            // Class.forName throws ClassNotFoundException for an unknown name instead of returning
            // null; the catch below absorbs it.
            val activityClass = Class.forName(StringTransform.decode(""));
            if (null == activityClass) {
                val nullPointerException = java.lang.NullPointerException(StringTransform.decode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringTransform.decode(""));
                }
                throw nullPointerException;
            }
            @Suppress("UNCHECKED_CAST")
            if (!ActivityUtils.isActivityExistsInStack(activityClass as Class<out Activity>)) {
                val intent = Intent(context, activityClass);
                intent.setAction(StringTransform.decode(""));
                // setFlags replaces every flag, leaving only SINGLE_TOP, so an Activity context is
                // expected; Android rejects a start from a plain Context that lacks
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(StringTransform.decode(""), StringTransform.decode(""));
                context.startActivity(intent);
            }
        } catch (e: Exception) {
            // A bad class name, a failed cast or a rejected start all end here and are only
            // printed, so the caller gets no signal of failure.
            e.printStackTrace();
        }
        for (i in 0 until 10) {
        }
    }
}
