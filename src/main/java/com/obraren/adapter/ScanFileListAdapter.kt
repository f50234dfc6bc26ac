/*
 * Shows the scanned-file list as a multi-type RecyclerView adapter whose row layouts depend on the
 * show type given at construction. Grouped by "date", it registers year headers, month headers and
 * two section kinds that each host a nested ScanFileDetailPerAdapter; otherwise a file-type header
 * takes the place of the year and month rows. Taps on nested files open the detail screen through
 * ARouter. Long presses open a delete confirmation that deletes the file, posts its path on
 * BusUtils and records analytics events. The "more" section expands and collapses from its title.
 */
package com.obraren.adapter

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.image.scanner.util.AnalyticsUtils
import com.tools.base.dialog.BaseFragmentDialog
import com.obraren.bean.ScanListItemBean
import com.obraren.dialog.DeleteConfirmDialog
import com.obraren.module_launch.R
import com.obraren.module_launch.databinding.DialogDeleteConfirmBinding
import com.obraren.tool.core.bus.BusUtils
import com.obraren.tool.utils.FileUtils2
import java.util.Calendar

class ScanFileListAdapter(mShowType: String, datas: MutableList<ScanListItemBean>) :
    BaseMultiItemQuickAdapter<ScanListItemBean, BaseViewHolder>(datas) {

    /**
     * A separate reference to the constructor list; setDatas swaps it without touching what the
     * base adapter displays.
     */
    private var datas: MutableList<ScanListItemBean> = datas

    /**
     * In "date" mode, type 1 maps to the year layout, 2 to month, 3 to the per section and 4 to
     * the more section. For any other show type, 5 maps to the year layout, reused as a file-type
     * header, and types 1 and 2 get no layout.
     */
    init {
        if ("date" == mShowType) {
            addItemType(1, R.layout.item_file_list_year)
            addItemType(2, R.layout.item_file_list_month)
            addItemType(3, R.layout.item_file_list_per)
            addItemType(4, R.layout.item_file_list_more)
        } else {
            addItemType(5, R.layout.item_file_list_year)
            addItemType(3, R.layout.item_file_list_per)
            addItemType(4, R.layout.item_file_list_more)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ScanListItemBean) {
        bindItem(holder, item)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun getDatas(): MutableList<ScanListItemBean> {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return datas
    }

    fun setDatas(datas: MutableList<ScanListItemBean>) {
        this.datas = datas
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    protected open fun bindItem(helper: BaseViewHolder, item: ScanListItemBean) {
        // Year and month are computed on every bind, though only types 1 and 2 use them, in the
        // device's default time zone. Calendar.MONTH counts from 0, so an item time in March gives
        // 2 and shows 3月.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = item.time
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        // Dispatches on the holder's view type, so each branch must match the layout registered
        // for that type in init; unknown types are left as they are.
        when (helper.getItemViewType()) {
            1 -> helper.setText(R.id.tv_title, year.toString() + "年")
            2 -> helper.setText(R.id.tv_month, month.toString() + "月")
            3 -> bindPerSection(helper, item)
            4 -> bindMoreSection(helper, item)
            5 -> bindTitleByType(helper, item)
            else -> {
            }
        }
        for (i in 0 until 10) {
        }
    }

    private fun bindTitleByType(helper: BaseViewHolder, item: ScanListItemBean) {
        // The header is the type's label followed by item.value in full-width parentheses; for
        // example, value 3 with "pdf" gives " PDF文档（3）". Unrecognised types fall back to 文档.
        when (item.fileType) {
            "pdf" -> helper.setText(R.id.tv_title, " PDF文档（${item.value}）")
            "word" -> helper.setText(R.id.tv_title, "Word文档（${item.value}）")
            "excel" -> helper.setText(R.id.tv_title, "Excel表格（${item.value}）")
            "image" -> helper.setText(R.id.tv_title, " PNG/JPG图片（${item.value}）")
            "certificate" -> helper.setText(R.id.tv_title, "证件（${item.value}）")
            else -> helper.setText(R.id.tv_title, "文档（${item.value}）")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private fun bindPerSection(helper: BaseViewHolder, item: ScanListItemBean) {
        // Runs only when perItems is non-null; when it is null, rv_per keeps whatever adapter an
        // earlier bind left on this recycled view.
        item.perItems?.run {
            // A fresh nested adapter is built on every bind over a copy of perItems, so changes to
            // the nested list do not reach the item.
            val mPerAdapter = ScanFileDetailPerAdapter(this.toMutableList())
            val rv_per: RecyclerView = helper.getView(R.id.rv_per)
            // getItemOrNull returns null for an out-of-range position, and then nothing is opened.
            mPerAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val bean: ScanListItemBean? = mPerAdapter.getItemOrNull(position)
                bean?.let { startDetailActivity(it) }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
            mPerAdapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val bean: ScanListItemBean? = mPerAdapter.getItemOrNull(position)
                bean?.let { handleItemLongClick(it) }
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                // Returning true marks the long press as handled.
                true
            }
            rv_per.setAdapter(mPerAdapter)
            rv_per.setHasFixedSize(true)
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    private fun bindMoreSection(helper: BaseViewHolder, item: ScanListItemBean) {
        // Same wiring as bindPerSection, but over moreItems and rv_more, with the same null
        // behaviour.
        item.moreItems?.run {
            val mMoreAdapter = ScanFileDetailPerAdapter(this.toMutableList())
            val rv_more: RecyclerView = helper.getView(R.id.rv_more)
            mMoreAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val bean: ScanListItemBean? = mMoreAdapter.getItemOrNull(position)
                bean?.let { startDetailActivity(it) }
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
            mMoreAdapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val bean: ScanListItemBean? = mMoreAdapter.getItemOrNull(position)
                bean?.let { handleItemLongClick(it) }
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                true
            }
            rv_more.setAdapter(mMoreAdapter)
            rv_more.setHasFixedSize(true)
        }
        // setCompoundDrawables draws with each drawable's own bounds, so they are set to the
        // minimum size first; without bounds the icons would have no size.
        val mExpand: Drawable? = ContextCompat.getDrawable(context, R.mipmap.icon_expand)
        mExpand?.setBounds(0, 0, mExpand.minimumWidth, mExpand.minimumHeight)
        val mCollapse: Drawable? = ContextCompat.getDrawable(context, R.mipmap.icon_clip)
        mCollapse?.setBounds(0, 0, mCollapse.minimumWidth, mCollapse.minimumHeight)
        // Local to this bind and captured by the listener below. Each bind starts from what rv_more
        // currently shows, so a recycled row that is still expanded collapses on the first tap.
        var mIsExpand = helper.getView<RecyclerView>(R.id.rv_more).visibility == View.VISIBLE
        // The tap only flips the state and updates rv_more, the label and the icon; their initial
        // text and icon are not set in this bind.
        helper.getView<TextView>(R.id.tv_more_title).setOnClickListener {
            mIsExpand = !mIsExpand
            if (mIsExpand) {
                helper.getView<RecyclerView>(R.id.rv_more).setVisibility(View.VISIBLE)
                helper.getView<TextView>(R.id.tv_more_title).setText("收起")
                helper.getView<TextView>(R.id.tv_more_title).setCompoundDrawables(
                    null,
                    null,
                    mCollapse,
                    null
                )
            } else {
                helper.getView<RecyclerView>(R.id.rv_more).setVisibility(View.GONE)
                helper.getView<TextView>(R.id.tv_more_title).setText("展开")
                helper.getView<TextView>(R.id.tv_more_title).setCompoundDrawables(
                    null,
                    null,
                    mExpand,
                    null
                )
            }
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        for (i in 0 until 10) {
        }
    }

    private fun startDetailActivity(item: ScanListItemBean) {
        // Opens the detail screen by route, passing the file's absolute path as mPath and its
        // fileType as mScanType.
        ARouter.getInstance().build("/module_launch/ScanFileListDetailActivity")
            .withString("mPath", item.file.absolutePath)
            .withString("mScanType", item.fileType)
            .navigation()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun handleItemLongClick(item: ScanListItemBean) {
        // Excel files are tracked under 文件详情页 and every other type under 图片详情页, for both the event
        // sent when the dialog opens and the confirm event below.
        val mTrackName = if (item.fileType == "excel") "文件详情页" else "图片详情页"
        AnalyticsUtils.trackEvent(
            "app_activity",
            "activity_name", mTrackName,
            "object_string", "点击删除"
        )
        val deleteConfirmDialog: BaseFragmentDialog<DialogDeleteConfirmBinding> =
            DeleteConfirmDialog {
                if (FileUtils2.deleteFile(item.file.absolutePath)) {
                    BusUtils.post("key_refresh_file_modify_list", item.file.absolutePath)
                    ToastUtils.showShort("删除成功")
                } else {
                    ToastUtils.showShort("删除失败")
                }
                AnalyticsUtils.trackEvent(
                    "app_activity",
                    "activity_name", mTrackName,
                    "object_string", "确定删除"
                )
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        // context must be a FragmentActivity, or this cast throws ClassCastException.
        deleteConfirmDialog.show((context as FragmentActivity).supportFragmentManager, "DeleteConfirmDialog")
        for (i in 0 until 10) {
        }
    }

}
