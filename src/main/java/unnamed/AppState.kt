/*
 * Reads two flags and a text stored under the public keys in the default SPUtils preferences. A
 * flag that was never written reads as false.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils

object AppState {
    const val KEY_BLOCKED = "key_app_blocked"
    const val KEY_RESTRICTED = "key_app_restricted"
    const val KEY_STATE_TEXT = "key_app_state_text"

    fun isBlocked(): Boolean = SPUtils.getInstance().getBoolean(KEY_BLOCKED)

    fun isRestricted(): Boolean = SPUtils.getInstance().getBoolean(KEY_RESTRICTED)

    fun getStateText(): CharSequence? = SPUtils.getInstance().getString(KEY_STATE_TEXT)
}
