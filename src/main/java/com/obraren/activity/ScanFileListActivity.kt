/*
 * Loads the saved files for scanType from ScanFileViewModel and flattens them into header rows and
 * file rows for ScanFileListAdapter. load runs on every onResume and whenever the bus posts
 * key_refresh_file_modify_list, and each time it rebuilds the whole list. Certificates are grouped
 * by the year and then the month of their last change. Other types are grouped by fileType. Each
 * group ends in a row of up to PER_ROW files, plus one overflow row for any files beyond that.
 */
package com.obraren.activity

import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.adapter.ScanFileListAdapter
import com.obraren.bean.ScanListItemBean
import com.obraren.module_launch.databinding.ActivityScanFileListBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.BusUtils
import com.obraren.viewmodel.ScanFileViewModel
import java.util.Calendar

// Every saved file of one scanType: certificates by year and month, files by type.
@Route(path = "/module_launch/ScanFileListActivity")
class ScanFileListActivity : AbstractActivity<ActivityScanFileListBinding>() {
    companion object {
        /**
         * Number of files in a group's first row; the rest of the group goes into a single
         * overflow row.
         */
        private const val PER_ROW = 3
    }

    /**
     * Null when the route carries no scanType, which makes isCertificate false and the screen use
     * the file layout.
     */
    @Autowired(name = "scanType")
    @JvmField
    var scanType: String? = null

    private lateinit var adapter: ScanFileListAdapter

    private val viewModel by lazy { ViewModelProvider(this).get(ScanFileViewModel::class.java) }

    private val isCertificate get() = scanType == ScanFileViewModel.CERTIFICATE

    override fun createViewBinding(inflater: LayoutInflater): ActivityScanFileListBinding =
        ActivityScanFileListBinding.inflate(inflater)

    override fun initView() {
        binding.tvFileListTitle.text = if (isCertificate) "我的证件" else "我的文件"
        adapter = ScanFileListAdapter(if (isCertificate) "date" else "type", mutableListOf())
        binding.rvFileList.layoutManager = LinearLayoutManager(this)
        binding.rvFileList.adapter = adapter
    }

    override fun initData() {
        // The posted string is ignored; any post just reloads the list.
        BusUtils.observeString("key_refresh_file_modify_list", this, Observer { load() })
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // Every item must have a file, because !! throws on null; each row's time then comes from
        // that file's lastModified.
        val files = viewModel.getAllItems(scanType).map { ScanListItemBean(it.fileType, it.icon, it.file!!) }
        adapter.setList(if (isCertificate) dateRows(files) else typeRows(files))
    }

    private fun typeRows(files: List<ScanListItemBean>): List<ScanListItemBean> {
        val rows = ArrayList<ScanListItemBean>()
        files.groupBy { it.fileType }.values.forEach { group ->
            // Saved images carry the type "file"; their header is the adapter's "image" one.
            val type = if (group[0].fileType == ScanFileViewModel.FILE) "image" else group[0].fileType
            // The header row (type 5) carries the group's count. For example, 5 pdf files give a
            // header with value 5, a row of 3 files and an overflow row of 2.
            rows.add(ScanListItemBean(type, group.size, group[0].file, 5))
            addFileRows(rows, group)
        }
        return rows
    }

    private fun dateRows(files: List<ScanListItemBean>): List<ScanListItemBean> {
        val rows = ArrayList<ScanListItemBean>()
        val calendar = Calendar.getInstance()
        // One Calendar is reused by setting its time before each field is read, so calls to field
        // must not overlap.
        val field = { item: ScanListItemBean, f: Int -> calendar.apply { timeInMillis = item.time }[f] }
        files.groupBy { field(it, Calendar.YEAR) }.values.forEach { year ->
            rows.add(ScanListItemBean(year[0].fileType, 0, year[0].file, 1))
            // MONTH is zero-based and is grouped only within one year, so March of two different
            // years stays apart. groupBy keeps first-seen order, so rows follow the order the view
            // model returns.
            year.groupBy { field(it, Calendar.MONTH) }.values.forEach { month ->
                rows.add(ScanListItemBean(month[0].fileType, 0, month[0].file, 2))
                addFileRows(rows, month)
            }
        }
        return rows
    }

    private fun addFileRows(rows: MutableList<ScanListItemBean>, group: List<ScanListItemBean>) {
        rows.add(ScanListItemBean(group[0].fileType, 0, group[0].file, 3, perItems = group.take(PER_ROW)))
        if (group.size > PER_ROW) {
            rows.add(ScanListItemBean(group[0].fileType, 0, group[0].file, 4, moreItems = group.drop(PER_ROW)))
        }
    }
}
