/*
 * load reads the bundled JSON array synchronously and maps each object to a MainTabBean. It calls
 * onSuccess with the list, or onFail if anything along the way throws. An empty array reaches
 * onSuccess with an empty list.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.quavafen.scan.module.main.bean.MainTabBean
import org.json.JSONArray
import org.json.JSONObject

// Reads the main page's tab list, which ships with the app as assets/main_tabs.json.
class TabLoader {
    fun load(onSuccess: (List<MainTabBean>?) -> Unit, onFail: () -> Unit) {
        // Any failure turns the whole result into null and so into onFail: a missing asset, bad
        // JSON, or an entry without id, index, type or title. One bad entry therefore fails every
        // tab.
        val tabs = try {
            val json = JSONArray(Utils.getApp().assets.open("main_tabs.json").bufferedReader().use { it.readText() })
            (0 until json.length()).mapTo(ArrayList()) { toBean(json.getJSONObject(it)) }
        } catch (e: Exception) {
            null
        }
        if (tabs == null) onFail() else onSuccess(tabs)
    }

    private fun toBean(json: JSONObject) = MainTabBean().apply {
        id = json.getInt("id")
        index = json.getInt("index")
        type = json.getInt("type")
        title = json.getString("title")
        // The remaining fields use the opt readers, so an entry without them still loads, with
        // their defaults.
        url = json.optString("url")
        iconSelected = json.optString("iconSelected")
        iconUnSelect = json.optString("iconUnSelect")
        isCenter = json.optBoolean("isCenter")
    }
}
