/*
 * Shows two lists of scanned items, ordinary files and certificates, each with a view-all link,
 * and opens list or detail screens through ARouter routes. initView sets up the toolbar and both
 * adapters with empty lists. updateAdapters fills them from ScanFileViewModel on every onResume
 * and whenever one of the three bus events observed in initData asks for a refresh. Tapping a real
 * item records it in ScanFileHelper before the detail screen opens, while a "more" item or an
 * "all" label opens the full list for that type.
 */
package com.obraren.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.util.AnalyticsUtils
import com.obraren.adapter.CertificateFileAdapter
import com.obraren.adapter.ScanFileAdapter
import com.obraren.module_launch.R
import com.obraren.module_launch.databinding.FragmentScanFileBinding
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.BusUtils
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.ToolbarUtils
import com.obraren.viewmodel.ScanFileViewModel

import unnamed.ScanFileHelper

/**
 * Registered under this ARouter path so other modules can obtain the fragment by route rather than
 * by class.
 */
@Route(path = "/module_launch/ScanFileFragment")
class ScanFileFragment : AbstractFragment<FragmentScanFileBinding>() {
    /**
     * Built on first use and scoped to this fragment; updateAdapters is its only reader, and only
     * when an adapter exists.
     */
    private val viewModel by lazy {
        var model = ViewModelProvider(this).get(ScanFileViewModel::class.java)
        if ((1 shl 26).toLong() > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        for (j in 0 until 10) {
        }
        model
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        var viewBinding = inflateBinding(inflater, container)
        for (j in 0 until 10) {
        }
        return viewBinding
    }

    /**
     * Reads binding, so it needs the view created by createBinding; the adapters it installs start
     * empty and get their items from the next updateAdapters call.
     */
    override fun initView() {
        StatusBarUtils.setLightMode(activity, true)

        ToolbarUtils.setup(requireContext(), binding.toolbar)

        setupFileList()
        setupCertificateList()

        // Opens the full list with scanType "file"; the certificate label below does the same with
        // "certificate", matching the "more" items in each list.
        binding.tvFileAll.setOnClickListener {
            ARouter.getInstance().build("/module_launch/ScanFileListActivity")
                .withString("scanType", "file")
                .navigation()

            AnalyticsUtils.trackEvent(
                "app_activity", "activity_name", "文件页", "object_string",
                "点击我的文件-查看全部"
            )
        }

        binding.tvCertificateAll.setOnClickListener {
            ARouter.getInstance().build("/module_launch/ScanFileListActivity")
                .withString("scanType", "certificate")
                .navigation()

            AnalyticsUtils.trackEvent(
                "app_activity", "activity_name", "文件页", "object_string",
                "点击我的证件-查看全部"
            )
        }

        // Logged once each time initView runs, to record that the page was shown.
        AnalyticsUtils.trackEvent(
            "app_activity", "activity_name", "文件页", "object_string",
            "文件页展示"
        )
    }

    /**
     * Null until setupFileList or setupCertificateList runs, and stays null if context was null
     * then; updateAdapters skips a null adapter.
     */
    private var fileAdapter: ScanFileAdapter? = null
    private var certificateAdapter: CertificateFileAdapter? = null

    private fun setupFileList() {
        // Without a context there is nothing to inflate the empty view from, so the list is left
        // with no adapter.
        if (context == null) {
            return
        }
        fileAdapter = ScanFileAdapter(mutableListOf())

        // A position with no item does nothing; an item whose fileType is "more" acts as the
        // view-all link instead of a file.
        fileAdapter?.setOnItemClickListener { adapter, view, position ->
            val it = fileAdapter?.getItemOrNull(position)
            if (it != null) {
                if (it.fileType == "more") {
                    ARouter.getInstance().build("/module_launch/ScanFileListActivity")
                        .withString("scanType", "file")
                        .navigation()
                    AnalyticsUtils.trackEvent(
                        "app_activity", "activity_name", "文件页", "object_string",
                        "点击我的文件-查看全部"
                    )
                    return@setOnItemClickListener
                }
                // The item is handed to ScanFileHelper before navigating, and the detail screen
                // gets its path and type; a null file sends a null mPath.
                ScanFileHelper.selectFile(it)
                ARouter.getInstance().build("/module_launch/ScanFileListDetailActivity")
                    .withString("mPath", it.file?.absolutePath)
                    .withString("mScanType", it.fileType)
                    .navigation()
            }
        }

        // Shown by the adapter while its list is empty, which is the state until updateAdapters
        // fills it.
        fileAdapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty_file, null))

        binding.rvFile.adapter = fileAdapter
        binding.rvFile.setHasFixedSize(true)
    }

    private fun setupCertificateList() {
        if (context == null) {
            return
        }
        certificateAdapter = CertificateFileAdapter(mutableListOf())

        // Same rules as the file list: a null item is ignored, "more" opens the certificate list,
        // and any other item goes through selectCertificate and opens in detail.
        certificateAdapter?.setOnItemClickListener { adapter, view, position ->
            val it = certificateAdapter?.getItemOrNull(position)
            if (it != null) {
                if (it.fileType == "more") {
                    ARouter.getInstance().build("/module_launch/ScanFileListActivity")
                        .withString("scanType", "certificate")
                        .navigation()
                    AnalyticsUtils.trackEvent(
                        "app_activity", "activity_name", "文件页", "object_string",
                        "点击我的证件-查看全部"
                    )
                    return@setOnItemClickListener
                }
                ScanFileHelper.selectCertificate(it)
                ARouter.getInstance().build("/module_launch/ScanFileListDetailActivity")
                    .withString("mPath", it.file?.absolutePath)
                    .withString("mScanType", it.fileType)
                    .navigation()
            }
        }

        certificateAdapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty_file, null))

        binding.rvCertificate.adapter = certificateAdapter
        binding.rvCertificate.setHasFixedSize(true)
    }

    override fun initData() {
        // Refreshes only when the bundle holds non-empty "type" and "path" strings; a null bundle,
        // or either value missing, leaves the lists as they are.
        BusUtils.observe<Bundle>(
            "key_refresh_file_list",
            this,
            Observer { bundle ->
                if (bundle == null) {
                    for (i in 0 until 10) {
                    }
                    return@Observer
                }
                if (!TextUtils.isEmpty(bundle.getString("type")) && !TextUtils.isEmpty(bundle.getString("path"))) {
                    bundle.getString("path")
                    refresh()
                    if (Build.BRAND == "noah") if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
                } else if ((1 shl 26).toLong() > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            }
        )

        BusUtils.observe<Bundle>(
            "key_refresh_certificate_list",
            this,
            Observer<Bundle?> { bundle ->
                if (bundle == null) {
                    for (i in 0 until 10) {
                    }
                    return@Observer
                }
                // Besides non-empty "type" and "path", the type must equal "image"; for example
                // type "pdf" with a valid path does not refresh.
                if (!TextUtils.isEmpty(bundle.getString("type")) && !TextUtils.isEmpty(bundle.getString("path"))) {
                    val type = bundle.getString("type")
                    if (type == "image") {
                        refresh()
                    }
                    for (i in 0 until 10) {
                    }
                } else if ((1 shl 26).toLong() > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            }
        )

        // Any non-empty modified path triggers a refresh; the path value itself is not used.
        BusUtils.observeString("key_refresh_file_modify_list", this, Observer { modifyPath ->
            if (TextUtils.isEmpty(modifyPath)) {
                if (Build.BRAND == "noah") if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
                return@Observer
            }
            refresh()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        })
    }

    /**
     * Reloads both lists every time the fragment resumes, so items created on other screens appear
     * on return without a bus event.
     */
    override fun onResume() {
        super.onResume()
        updateAdapters()
        if (Build.BRAND == "noah") if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
    }

    private fun refresh() {
        updateAdapters()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Replaces each adapter's whole list and redraws every row. Because these are safe calls, a
     * null adapter skips its getter entirely, so that ViewModel method is not called.
     */
    private fun updateAdapters() {
        fileAdapter?.setList(viewModel.getFileItems())
        fileAdapter?.notifyDataSetChanged()

        certificateAdapter?.setList(viewModel.getCertificateItems())
        certificateAdapter?.notifyDataSetChanged()
        if ((1 shl 26).toLong() > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if ((1 shl 26).toLong() > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    protected fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScanFileBinding {
        // Inflated without the container argument, so the layout has no parent during inflation.
        var viewBinding = FragmentScanFileBinding.inflate(inflater)
        if ((1 shl 26).toLong() > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return viewBinding
    }
}
