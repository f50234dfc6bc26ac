/*
 * Renders the file entries nested inside the section rows of ScanFileListAdapter, using
 * item_file_list_detail_per. Each item is drawn in one of two view sets within the same layout:
 * certificate files use iv_certi_bg, tv_certi_title and space, all other types use iv_bg and
 * tv_title. item.value supplies the image resource, and the title is cut from the file name by a
 * rule that differs between the two kinds.
 */
package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.bean.ScanListItemBean
import com.obraren.module_launch.R

class ScanFileDetailPerAdapter(datas: MutableList<ScanListItemBean>) :
    BaseQuickAdapter<ScanListItemBean, BaseViewHolder>(R.layout.item_file_list_detail_per, datas) {

    override fun convert(holder: BaseViewHolder, item: ScanListItemBean) {
        bindDetailItem(holder, item)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    protected open fun bindDetailItem(helper: BaseViewHolder, item: ScanListItemBean) {
        // Both branches set all five visibilities, so a recycled view that switches between a
        // certificate and another kind of file never keeps views from the previous kind.
        if (item.fileType == "certificate") {
            helper.setGone(R.id.iv_bg, true)
            helper.setGone(R.id.tv_title, true)
            helper.setGone(R.id.iv_certi_bg, false)
            helper.setGone(R.id.tv_certi_title, false)
            helper.setGone(R.id.space, false)
            helper.setImageResource(R.id.iv_certi_bg, item.value)
            val name = item.file.name
            val startIndex = name.indexOf("_") + 1
            // Certificate titles run from after the second "_" to the last ".": for
            // id_card_Front.png, startIndex is 3, titleStart is 8 and titleEnd is 13, giving
            // Front.
            val titleStart = name.indexOf("_", startIndex) + 1
            val titleEnd = name.lastIndexOf(".")
            helper.setText(R.id.tv_certi_title, name.substring(titleStart, titleEnd))
        } else {
            helper.setGone(R.id.iv_bg, false)
            helper.setGone(R.id.tv_title, false)
            helper.setGone(R.id.iv_certi_bg, true)
            helper.setGone(R.id.tv_certi_title, true)
            helper.setGone(R.id.space, true)
            helper.setImageResource(R.id.iv_bg, item.value)
            // Other titles run from after the first "_" to the first "."; a missing "." makes the
            // end index -1 and substring throws.
            helper.setText(R.id.tv_title, item.file.name.substring((item.file.name.indexOf("_") + 1), (item.file.name.indexOf("."))))
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

}
