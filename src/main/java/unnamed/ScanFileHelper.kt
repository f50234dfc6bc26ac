/*
 * Both selectors write the same selected field, so choosing a file replaces a chosen certificate
 * and the reverse.
 */
package unnamed

import com.obraren.bean.ScanFileItemBean

// Keeps the item last chosen on the files page.
object ScanFileHelper {
    var selected: ScanFileItemBean? = null

    fun selectFile(item: ScanFileItemBean) {
        selected = item
    }

    fun selectCertificate(item: ScanFileItemBean) {
        selected = item
    }
}
