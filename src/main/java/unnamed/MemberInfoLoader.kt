/*
 * Reads membership synchronously from MemberManager and stores it under key_is_member. It then
 * posts 1 or 0 on event_refresh_is_member, and only after that calls onResult with the same value.
 */
package unnamed

import com.obraren.tool.core.bus.BusUtils
import com.obraren.tool.utils.PrefsUtils

// Asks the membership stand-in, stores the answer for the launch tasks and announces it to the pages.
object MemberInfoLoader {
    fun loadMemberInfo(onResult: (Boolean) -> Unit, onFail: (Int, String) -> Unit) {
        val member = MemberManager.isMember()
        PrefsUtils.putBoolean("key_is_member", member)
        BusUtils.post("event_refresh_is_member", if (member) 1 else 0)
        onResult(member)
    }
}
