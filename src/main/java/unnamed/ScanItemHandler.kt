/*
 * handle only records the item; anyone can read lastItem, but only handle sets it.
 */
package unnamed

import com.obraren.bean.ScanItemBean

// Keeps the scan item chosen last on the main page.
object ScanItemHandler {
    var lastItem: ScanItemBean? = null
        private set

    fun handle(item: ScanItemBean) {
        lastItem = item
    }
}
