/*
 * Reads and rewrites the remark text embedded in scanned file names, and opens or shares those
 * files according to scan type. parseFileTag must run first because it stores the file in mFile.
 * Both rename methods read mFile and then point it at the renamed file. Scan types are matched by
 * prefix against the companion constants, so "pdf2" counts as pdf.
 */
package com.obraren.viewmodel

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import unnamed.FileOps

class ScanFileListDetailVM : ViewModel() {

    /**
     * These are prefixes, tested with startsWith in openFile and shareFile.
     */
    companion object {
        val excelType = "excel"
        val wordType = "word"
        val pdfType = "pdf"
    }

    /**
     * Set only by parseFileTag; reading it earlier throws.
     */
    lateinit var mFile: File
    fun parseFileTag(mPath: String, mScanType: String): String {
        mFile = File(mPath)
        if (mScanType == "certificate") {
            //证件类 IMG[初始索引]_ [业务编号] _[备注文本]. 扩展名
            if (mFile.name.indexOf("_") != -1 && mFile.name.indexOf("_", mFile.name.indexOf("_") + 1) != -1) {
                return mFile.name.substring(mFile.name.indexOf("_", mFile.name.indexOf("_") + 1) + 1,
                        mFile.name.lastIndexOf("."))
            } else {
                // Without a second underscore the tag runs from after the first underscore to the
                // first dot; with no underscore, indexOf gives -1, so it starts at index 0.
                return mFile.name.substring((mFile.name.indexOf("_") + 1), mFile.name.indexOf("."))
            }
        } else {
            //业务文件类 业务编号 _ [备注文本]. 扩展名
            return mFile.name.substring((mFile.name.indexOf("_") + 1), mFile.name.indexOf("."))
        }

    }

    fun openFile(filePath: String, context: Context, scanType: String) {
        // Any other scan type does nothing: no viewer starts and no toast is shown.
        if (scanType.startsWith(excelType) || scanType.startsWith(wordType)
                || scanType.startsWith(pdfType)) {
            val mimeType: String = if (scanType.startsWith(excelType)) {
                "application/vnd.ms-excel"
            } else if (scanType.startsWith(wordType)) {
                "application/msword"
            } else {
                "application/pdf"

            }
            try {
                val file = File(filePath)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Lets the receiving app read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The authority is the package name plus ".provider". A path outside the
                // provider's configuration, or no app for the MIME type, throws into the catch and
                // shows the toast.
                val contentUri = FileProvider.getUriForFile(context,
                        AppUtils.getAppPackageName() + ".provider",
                        file)
                intent.setDataAndType(contentUri, mimeType)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("文件打开失败，请检查是否安装了相关软件")
            }

        }


    }

    fun renameKeepingPrefix(newName: String): Boolean {
        var mPrefix = ""
        var mSuffix = ""
        var mIndex1 = mFile.name.indexOf("_")
        var mIndex2 = mFile.name.indexOf("_", mIndex1 + 1)
        if (mIndex1 != -1 && mIndex2 != -1) {
            // Keeps everything through the second underscore and everything after the first dot,
            // so "IMG3_A12_note.jpg" renamed to "x" becomes "IMG3_A12_x.jpg".
            mPrefix = mFile.name.substring(0, mIndex2 + 1)
            mSuffix = mFile.name.substring(mFile.name.indexOf(".") + 1)
        } else {
            // Names with fewer than two underscores are left untouched.
            return false
        }
        val changeName = "$mPrefix$newName.$mSuffix"
        var success = FileUtils.rename(mFile, changeName)
        if (success) {
            // Repoints mFile so a later rename acts on the new name.
            mFile = File(mFile.parent, changeName)
            mFile.setLastModified(System.currentTimeMillis())
        }
        return success


    }

    fun renameWithTag(newName: String): Boolean {
        // Only the text before the first underscore is kept, so "B7_memo.pdf" renamed to "x"
        // becomes "B7_x.pdf".
        val mPrefix = mFile.name.substring(0, mFile.name.indexOf("_"))
        val mSuffix = mFile.name.substring(mFile.name.indexOf(".") + 1)
        val changeName = "${mPrefix}_${newName}.${mSuffix}"
        var success = FileUtils.rename(mFile, changeName)
        if (success) {
            mFile = File(mFile.parent, "${mPrefix}_${newName}.${mSuffix}")
            mFile.setLastModified(System.currentTimeMillis())
        }
        return success
    }

    fun shareFile(context: Context, scanType: String, filePath: String, errorMsg: String) {
        // Types matching none of the three prefixes fall through to shareOther.
        if (scanType.startsWith(excelType)) {
            FileOps.instance.shareExcel(context, filePath, errorMsg)
        } else if (scanType.startsWith(wordType)) {
            FileOps.instance.shareWord(context, filePath, errorMsg)
        } else if (scanType.startsWith(pdfType)) {
            FileOps.instance.sharePdf(context, filePath, errorMsg)
        } else {
            FileOps.instance.shareOther(context, filePath, errorMsg)
        }
    }

}
