/*
 * Binds recently used scan entries into item_main_recent_used rows, where bindRecentItem sets each
 * row's title text and icon resource from its ScanItemBean. datas holds its own reference to the
 * constructor list for getDatas and setDatas.
 */
package com.obraren.adapter

import android.os.Build
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.bean.ScanItemBean
import com.obraren.module_launch.R

class ScanRecentAdapter(datas: MutableList<ScanItemBean>) :
    BaseQuickAdapter<ScanItemBean, BaseViewHolder>(R.layout.item_main_recent_used, datas) {

    /**
     * setDatas replaces only this field; the list the base adapter renders is not changed.
     */
    private var datas: MutableList<ScanItemBean> = datas

    override fun convert(holder: BaseViewHolder, item: ScanItemBean) {
        bindRecentItem(holder, item)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun getDatas(): MutableList<ScanItemBean> {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return datas
    }

    fun setDatas(datas: MutableList<ScanItemBean>) {
        this.datas = datas
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * item.icon is passed straight to setImageResource, so it must be a drawable resource id.
     */
    protected open fun bindRecentItem(helper: BaseViewHolder, item: ScanItemBean) {
        helper.setText(R.id.tv_scan_title, item.title)
        helper.setImageResource(R.id.iv_scan, item.icon)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

}
