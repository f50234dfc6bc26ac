/*
 * Gathers scanned images and documents from the app's external storage into ScanFileItemBean lists
 * for display. Each public getter clears the shared items buffer, runs one or more add scans that
 * append matches by filename prefix and extension, sorts the buffer, then copies entries out.
 * getCertificateItems and getFileItems keep at most maxItems entries and then append a MORE entry
 * with no file, while getAllItems returns every match. The add methods only append, so they must
 * run after the buffer is cleared, or files from an earlier scan would be listed twice.
 */
package com.obraren.viewmodel

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R
import java.io.File

class ScanFileViewModel : ViewModel() {
    /**
     * Type tags stored in each ScanFileItemBean; FILE marks saved images, EXCEL, WORD and PDF mark
     * documents, CERTIFICATE marks ID photos and MORE marks the trailing entry that has a null
     * file.
     */
    companion object {
        const val FILE = "file"
        const val CERTIFICATE = "certificate"
        const val EXCEL = "excel"
        const val WORD = "word"
        const val PDF = "pdf"
        const val MORE = "more"
    }

    /**
     * How many entries the current fill has copied; reset to 0 at the start of each fill so the
     * cap applies per call.
     */
    private var count = 0
    /**
     * Cap on real entries per preview list; with the MORE entry a preview holds up to 7 items.
     */
    private val maxItems = 6
    /**
     * Scratch buffer shared by every scan; callers receive a sorted copy, so refilling it later
     * does not change lists already returned.
     */
    private val items = ArrayList<ScanFileItemBean>()

    /**
     * 添加文档文件
     */
    private fun addDocumentFiles(files: Array<File>) {
        for (file in files) {
            if (file.isFile) {
                val fileName = file.name

                // Only names starting with "content_" count, and the extension checks are
                // case-sensitive, so "content_a.PDF" is skipped and other extensions are ignored.
                if (fileName.startsWith("content_")) {
                    when {
                        fileName.endsWith(".xls") || fileName.endsWith(".xlsx") -> {
                            items.add(ScanFileItemBean(file, EXCEL, R.mipmap.icon_excel))
                        }

                        fileName.endsWith(".docx") || fileName.endsWith(".doc") -> {
                            items.add(ScanFileItemBean(file, WORD, R.mipmap.icon_word))
                        }

                        fileName.endsWith(".pdf") -> {
                            items.add(ScanFileItemBean(file, PDF, R.mipmap.icon_pdf))
                        }
                    }
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 添加证件文件
     */
    private fun addCertificateFiles() {
        // listFiles() yields null when the Pictures directory is missing or unreadable, and the
        // safe call then skips the scan; this is the same directory addSavedFiles reads.
        Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()

            ?.let { files ->
                for (file in files) {
                    if (file.isFile) {
                        val fileName = file.name

                        // Because the "CERTI_" prefix already holds one underscore, exactly two
                        // means the rest of the name holds one more. For example,
                        // "CERTI_1004_a.jpg" passes, but "CERTI_1004_a_b.jpg" has three and is
                        // rejected. This also guarantees getCertificateIcon finds both separators.
                        if ((fileName.endsWith(".jpg") || fileName.endsWith(".png"))
                            && countOccurrences(
                                fileName,
                                "_"
                            ) == 2 && fileName.startsWith("CERTI_")
                        ) {

                            items.add(
                                ScanFileItemBean(
                                    file,
                                    CERTIFICATE,
                                    getCertificateIcon(fileName)
                                )
                            )
                        }
                    }
                }
            }
        for (i in 0 until 10) {
        }
    }

    /**
     * 添加目录中的文档
     */
    private fun addDocumentsFromDirs() {
        // First source: the path from PathUtils.getExternalDocumentsPath(); a null or empty
        // listing adds nothing.
        File(PathUtils.getExternalDocumentsPath()).listFiles()?.let { files ->
            if (files.isNotEmpty()) {
                addDocumentFiles(files)
            }
        }

        // Second source: the app's own external Documents directory; its matches are appended
        // after those of the first source.
        Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

            ?.let { files ->
                files.listFiles()?.let { listFiles ->
                    if (listFiles.isNotEmpty()) {
                        addDocumentFiles(listFiles)
                    }
                }
            }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 添加保存文件夹的图片
     */
    private fun addSavedFiles() {
        Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()
            ?.let { files ->

                for (file in files) {
                    if (file.isFile) {
                        val fileName = file.name

                        // Only the "SAVED_" prefix with a .jpg or .png extension counts, so a file
                        // in this directory matches either this scan or the "CERTI_" scan, never
                        // both.
                        if ((fileName.endsWith(".jpg") || fileName.endsWith(".png")) && fileName.startsWith(
                                "SAVED_"
                            )
                        ) {

                            items.add(ScanFileItemBean(file, FILE, R.mipmap.icon_png))
                        }
                    }
                }
            }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * 根据身份证名称获取证件类型
     */
    private fun getCertificateIcon(fileName: String): Int {
        // The code is the text between the first and second underscores. For example,
        // "CERTI_1004_a.png" gives start 5, end 10 and substring "1004", which maps to the
        // passport icon.
        val start = fileName.indexOf("_")
        val end = fileName.indexOf("_", start + 1)

        return if (start != -1 && end != -1) {
            val substring = fileName.substring(start + 1, end)

            // An empty code, as in "CERTI__a.png", falls back to the generic image icon rather
            // than the bank icon.
            if (TextUtils.isEmpty(substring)) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                R.mipmap.icon_png
            } else {
                // Codes outside 1001..1008, or not a number, fall back to the bank icon.
                val icon = when (substring.toIntOrNull()) {
                    1001 -> {
                        R.mipmap.icon_file_id_double
                    }
                    1002 -> {
                        R.mipmap.icon_file_id_single
                    }
                    1003 -> {
                        R.mipmap.icon_file_bank
                    }
                    1004 -> {
                        R.mipmap.icon_file_passport
                    }
                    1005 -> {
                        R.mipmap.icon_file_drive
                    }
                    1006 -> {
                        R.mipmap.icon_file_drive_more
                    }
                    1007 -> {
                        R.mipmap.icon_file_account
                    }
                    1008 -> {
                        R.mipmap.icon_file_business
                    }
                    else -> {
                        R.mipmap.icon_file_bank
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                icon
            }
        } else {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            R.mipmap.icon_file_bank
        }
    }

    /**
     * Fills list with the newest certificate images, at most maxItems of them, ordered by
     * ModifiedTimeComparator.
     */
    private fun fillCertificateItems(list: MutableList<ScanFileItemBean>) {
        count = 0
        // Empties the shared buffer so certificates from a previous call are not counted again.
        items.removeAll(items)

        addCertificateFiles()
        val sortedList: List<ScanFileItemBean> = items.sortedWith(ModifiedTimeComparator())

        for (item in sortedList) {
            // The loop stops as soon as the cap is reached; if there are 10 matches, only the 6
            // newest are copied.
            if (count >= maxItems) break

            count++
            list.add(item)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Same steps as fillCertificateItems, but it collects saved images and then documents from
     * both directories.
     */
    private fun fillFileItems(list: MutableList<ScanFileItemBean>) {
        count = 0
        items.removeAll(items)

        addSavedFiles()
        addDocumentsFromDirs()
        // This list is ordered by ScanFileComparator, while the certificate list uses
        // ModifiedTimeComparator.
        val sortedList: List<ScanFileItemBean> = items.sortedWith(ScanFileComparator<ScanFileItemBean>())

        for (item in sortedList) {
            if (count >= maxItems) break

            count++
            list.add(item)
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Counts overlapping matches by restarting the search one character past each hit, so "aaa"
     * with "aa" gives 2. An empty mainString gives 0, and an empty subString matches at every
     * index, giving the length.
     */
    fun countOccurrences(mainString: String, subString: String): Int {
        var count = 0
        var startIndex = 0

        while (startIndex < mainString.length) {
            val index = mainString.indexOf(subString, startIndex)
            if (index != -1) {
                count++
                startIndex = index + 1
            } else {
                break
            }
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

        return count
    }

    /**
     * 填充证件
     */
    fun getCertificateItems(): List<ScanFileItemBean> {
        val list = ArrayList<ScanFileItemBean>()

        fillCertificateItems(list)
        // MORE is appended only when at least one real item exists, so an empty result stays empty
        // instead of showing a lone MORE entry.
        if (list.size > 0) {
            list.add(ScanFileItemBean(null, MORE, R.mipmap.icon_more))
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }

        return list
    }

    /**
     * 填充保存的文件
     */
    fun getFileItems(): List<ScanFileItemBean> {
        val list = ArrayList<ScanFileItemBean>()

        fillFileItems(list)
        if (list.size > 0) {
            list.add(ScanFileItemBean(null, MORE, R.mipmap.icon_more))
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

        return list
    }

    /** Every file of scanType ("certificate", else the files list), newest first, with no cap or MORE. */
    fun getAllItems(scanType: String?): List<ScanFileItemBean> {
        // Unlike the fill methods, this call neither resets count nor applies maxItems.
        items.clear()
        if (scanType == CERTIFICATE) addCertificateFiles() else {
            addSavedFiles()
            addDocumentsFromDirs()
        }
        return items.sortedWith(ScanFileComparator<ScanFileItemBean>())
    }

    // 按修改时间倒序，最新的在前
    internal class ModifiedTimeComparator<T> : Comparator<T> {
        /**
         * Orders items newest first by file timestamp. For example, timestamps 200 and 100 give
         * compareValues(100, 200) < 0, so the newer item sorts first. An item whose file is null
         * has a null timestamp, and compareValues ranks null lowest, so with the arguments swapped
         * such items sort last.
         */
        override fun compare(o1: T, o2: T): Int {
            val m1 = (o1 as ScanFileItemBean).file?.lastModified()
            val m2 = (o2 as ScanFileItemBean).file?.lastModified()
            val result = compareValues(m2, m1)
            for (i in 0 until 10) {
            }
            return result
        }
    }
}
