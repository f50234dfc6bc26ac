/*
 * Binds certificate scan files into item_scan_certificate rows. convert hands each item to
 * bindCertificateItem, which sets the icon and cuts a title out of the file name. A second
 * reference to the constructor list is kept in datas and read or replaced through getDatas and
 * setDatas.
 */
package com.obraren.adapter

import android.os.Build
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R
import java.io.File

class CertificateFileAdapter(datas: MutableList<ScanFileItemBean>) :
    BaseQuickAdapter<ScanFileItemBean, BaseViewHolder>(R.layout.item_scan_certificate, datas) {

    /**
     * Starts as the same list given to the base adapter; setDatas later swaps only this reference,
     * and the list the base adapter renders is not changed.
     */
    private var datas: MutableList<ScanFileItemBean> = datas

    override fun convert(holder: BaseViewHolder, item: ScanFileItemBean) {
        bindCertificateItem(holder, item)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun getDatas(): MutableList<ScanFileItemBean> {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return datas
    }

    fun setDatas(datas: MutableList<ScanFileItemBean>) {
        this.datas = datas
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    protected open fun bindCertificateItem(helper: BaseViewHolder, item: ScanFileItemBean) {
        helper.setImageResource(R.id.iv_bg, item.icon)
        val file: File? = item.file
        if (file != null) {
            val name = file.name
            // title is the part between the second "_" and the last "."
            val startIndex = name.indexOf("_") + 1
            // For a_b_Title.jpg the first "_" is at 1, so the search restarts at 2 and finds the
            // second at 3, titleStart is 4 and the last "." is at 9, giving Title. With only one
            // "_" the second search returns -1, titleStart becomes 0 and the whole name before the
            // extension is used; a name with no "." makes titleEnd -1 and substring throws.
            val titleStart = name.indexOf("_", startIndex) + 1
            val titleEnd = name.lastIndexOf(".")
            helper.setText(R.id.tv_title, name.substring(titleStart, titleEnd))
        }
        // A "more" item has no file, so its title is cleared, and a recycled row does not show the
        // previous file's title; other items without a file leave the title as the view had it.
        if (item.file == null && item.fileType == "more") {
            helper.setText(R.id.tv_title, "")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
