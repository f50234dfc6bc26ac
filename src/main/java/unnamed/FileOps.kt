/*
 * Turns a path into a content URI whose authority is the package name plus .provider, then starts
 * a chooser, either to send the file or to open it for editing. uriOf checks the path first. If it
 * is not a regular file, it toasts the caller's error message and nothing starts. The share
 * methods fix the MIME type for each kind of file, while openForEdit takes it from the extension.
 * Companion and instance methods use the same private helpers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File

// Shares or opens a saved file through the app's FileProvider.
class FileOps {
    companion object {
        val instance = FileOps()

        fun openForEdit(activity: Activity, path: String, errorMsg: String) {
            val uri = uriOf(activity, path, errorMsg) ?: return
            val intent = Intent(Intent.ACTION_EDIT).setDataAndType(uri, mimeOf(path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, null))
        }

        private fun uriOf(context: Context, path: String, errorMsg: String): Uri? {
            val file = File(path)
            // isFile is false for a missing path and also for a directory, so both end with the
            // toast.
            if (!file.isFile) {
                ToastUtils.showShort(errorMsg)
                return null
            }
            // FileProvider throws IllegalArgumentException if the file lies outside the paths the
            // provider is configured to serve.
            return FileProvider.getUriForFile(context, AppUtils.getAppPackageName() + ".provider", file)
        }

        private fun mimeOf(path: String): String = when (path.substringAfterLast('.').lowercase()) {
            "xls", "xlsx" -> "application/vnd.ms-excel"
            "doc", "docx" -> "application/msword"
            "pdf" -> "application/pdf"
            else -> "image/*"
        }
    }

    fun shareExcel(context: Context, path: String, errorMsg: String) = share(context, path, errorMsg, "application/vnd.ms-excel")

    fun shareWord(context: Context, path: String, errorMsg: String) = share(context, path, errorMsg, "application/msword")

    fun sharePdf(context: Context, path: String, errorMsg: String) = share(context, path, errorMsg, "application/pdf")

    fun shareOther(context: Context, path: String, errorMsg: String) = share(context, path, errorMsg, "image/*")

    private fun share(context: Context, path: String, errorMsg: String, mime: String) {
        val uri = uriOf(context, path, errorMsg) ?: return
        val intent = Intent(Intent.ACTION_SEND).setType(mime).putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
