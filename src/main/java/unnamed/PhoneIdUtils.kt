/*
 * Returns the saved id if there is one. Otherwise it creates a UUID, stores it with apply and
 * returns it, so later calls get the same value until app data is cleared.
 */
package unnamed

import android.content.Context
import java.util.UUID

// A stable id of this install: a random UUID kept in preferences.
object PhoneIdUtils {
    private const val PREFS = "phone_id"
    private const val KEY = "phone_id"

    fun getPhoneId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
    }
}
