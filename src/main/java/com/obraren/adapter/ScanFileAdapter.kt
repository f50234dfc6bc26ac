/*
 * Binds scanned files into item_scan_file rows: convert passes each item to bindFileItem, which
 * sets the icon and a title cut from the file name. datas keeps its own reference to the
 * constructor list, exposed through getDatas and setDatas.
 */
package com.obraren.adapter

import android.os.Build
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R

class ScanFileAdapter(datas: MutableList<ScanFileItemBean>) :
    BaseQuickAdapter<ScanFileItemBean, BaseViewHolder>(R.layout.item_scan_file, datas) {

    /**
     * setDatas replaces only this reference; the list the base adapter displays stays the one
     * given to the constructor.
     */
    private var datas: MutableList<ScanFileItemBean> = datas

    override fun convert(holder: BaseViewHolder, item: ScanFileItemBean) {
        bindFileItem(holder, item)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun getDatas(): MutableList<ScanFileItemBean> {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return datas
    }

    fun setDatas(datas: MutableList<ScanFileItemBean>) {
        this.datas = datas
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    protected open fun bindFileItem(helper: BaseViewHolder, item: ScanFileItemBean) {
        helper.setImageResource(R.id.iv_bg, item.icon)
        // title is the part between the first "_" and the first "."
        val title = item.file?.name?.let {
            // For scan_Report.pdf the "_" at 4 gives startIndex 5 and the first "." is at 11, so
            // the title is Report. No "_" gives startIndex 0; no "." gives -1 and substring
            // throws, as does a "." that comes before the first "_".
            val startIndex = it.indexOf("_") + 1
            val endIndex = it.indexOf(".")
            it.substring(startIndex, endIndex)
        }
        // When the item has no file, title is null and is passed to setText as it is.
        helper.setText(R.id.tv_title, title)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

}
