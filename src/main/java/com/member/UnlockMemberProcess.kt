/*
 * Checks membership on each call and either runs block at once or opens the member page.
 */
package com.member

import android.app.Activity
import java.lang.ref.WeakReference
import unnamed.MemberManager

// Runs a member-only action for a member; anyone else is shown the member page.
object UnlockMemberProcess {
    fun unlock(activity: WeakReference<Activity>, block: () -> Unit) {
        if (MemberManager.isMember()) {
            block()
        } else {
            // If the activity has already been collected, nothing happens and block never runs.
            activity.get()?.let { MemberManager.open(it) }
        }
    }
}
