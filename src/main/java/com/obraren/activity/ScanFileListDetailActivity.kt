/*
 * Shows one saved scan, either a document or an image, with a preview, a title that doubles as a
 * rename button, and actions to share, delete, edit, translate or recognise text. The router
 * supplies filePath and scanType. initView then gets the display name from the view model, chooses
 * the visible actions with substring checks on scanType, and attaches every click handler. Rename
 * and delete post the "key_refresh_file_modify_list" bus event with the path so subscribers can
 * refresh. pageName, set in initView, labels the analytics events the handlers send.
 */
package com.obraren.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.bean.TranslateItemBean
import com.image.scanner.util.AnalyticsUtils
import com.member.UnlockMemberProcess
import com.quavafen.stepaward.base.utils.ext.setGone
import com.obraren.dialog.ChangeFileNameDialog
import com.obraren.module_launch.databinding.ActivityScanFileListDetailBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.showView
import com.obraren.tool.core.bus.BusUtils
import com.obraren.tool.utils.FileUtils2
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.ToolbarUtils
import com.obraren.viewmodel.ScanFileListDetailVM
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField
import unnamed.FileOps

@Route(path = "/module_launch/ScanFileListDetailActivity")
class ScanFileListDetailActivity : AbstractActivity<ActivityScanFileListDetailBinding>() {

    /**
     * Filled from the route extra "mPath". After a successful rename it is replaced by the renamed
     * file's path, so later share, delete and route actions use the new file.
     */
    @Autowired(name = "mPath")
    @JvmField
    var filePath: String? = null

    /**
     * Filled from the route extra "mScanType". Whether it contains the view model's excel, word or
     * pdf markers decides document versus image handling throughout.
     */
    @Autowired(name = "mScanType")
    @JvmField
    var scanType: String? = null

    /**
     * Seeds the rename dialog, which reads it with !!. The title click listener is attached only
     * after initView assigns this value.
     */
    var displayName: String? = null

    /**
     * Set to "文件详情页" for documents and "图片详情页" for images. It stays empty if initView skips its
     * branch, but then no handler that sends analytics is attached.
     */
    var pageName = ""

    /**
     * Lazy, so the ViewModelProvider lookup happens on first use in initView, once the activity
     * exists.
     */
    private val viewModel: ScanFileListDetailVM by lazy {
        ViewModelProvider(this).get(ScanFileListDetailVM::class.java)
    }

    private fun renameFile(newName: String) {
        var opSuccess = false
        // With no scanType nothing is renamed and no toast is shown.
        scanType?.let {
            // Document types are recognised by a substring match on scanType, not by extension.
            // The same three checks appear in initView and setPreviewImage and must stay in
            // agreement.
            opSuccess = if (it.contains(ScanFileListDetailVM.excelType)
                || it.contains(ScanFileListDetailVM.wordType)
                || it.contains(ScanFileListDetailVM.pdfType)
            ) {
                // Documents and images go through different view-model rename methods. Both report
                // success as a Boolean.
                viewModel.renameWithTag(newName)
            } else {
                viewModel.renameKeepingPrefix(newName)
            }
            if (opSuccess) {

                // Posted before filePath is reassigned below, so subscribers receive the path the
                // file had before the rename.
                BusUtils.post(
                    "key_refresh_file_modify_list",
                    filePath
                )

                binding.titleBar.tvTitle.text = newName
                displayName = newName
                filePath = viewModel.mFile.absolutePath
                ToastUtils.showShort("修改成功")
            } else {
                ToastUtils.showShort("修改失败，请重试")
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityScanFileListDetailBinding {
        return ActivityScanFileListDetailBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setLightMode(this, true)
        ToolbarUtils.fitStatusBar(this, binding.statusBarView)

        // Click listeners, including the back button, are attached only inside this branch. With
        // an empty path or scan type the screen shows no title and nothing responds.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(scanType)) {
            displayName = viewModel.parseFileTag(filePath!!, scanType!!)

            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
            // first, otherwise the edit icon would have zero size.
            val drawable = ContextCompat.getDrawable(this, com.obraren.module_launch.R.mipmap.icon_edit_file_name)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.titleBar.tvTitle.setCompoundDrawables(null, null, drawable, null)
            // compoundDrawablePadding is in pixels, so this gap does not scale with screen
            // density.
            binding.titleBar.tvTitle.compoundDrawablePadding = 5
            binding.titleBar.tvTitle.text = displayName
            binding.titleBar.viewLine.showView()
            scanType?.let {
                if (it.contains(ScanFileListDetailVM.excelType)
                    || it.contains(ScanFileListDetailVM.wordType)
                    || it.contains(ScanFileListDetailVM.pdfType)
                ) {
                    // Documents hide translate and text recognition and show edit; images get the
                    // opposite set.
                    setGone(binding.tvTranslate)
                    setGone(binding.tvTextScan)
                    binding.tvEdit.showView()
                    pageName = "文件详情页"
                } else {
                    pageName = "图片详情页"
                    binding.tvTranslate.showView()
                    binding.tvTextScan.showView()
                    setGone(binding.tvEdit)
                }
            }

            // Called before the listeners are attached. It reveals layoutPreview only when there
            // is something to show.
            setPreviewImage()
            binding.titleBar.tvTitle.setOnClickListener(this::onRenameClick)
            binding.tvShare.setOnClickListener(this::onShareClick)
            binding.tvDelete.setOnClickListener(this::onDeleteClick)
            binding.titleBar.ivBack.setOnClickListener(this::onCloseClick)
            binding.tvTranslate.setOnClickListener(this::onTranslateClick)
            binding.tvTextScan.setOnClickListener(this::onTextScanClick)
            binding.tvEdit.setOnClickListener(this::onEditClick)
            binding.ivPreview.setOnClickListener(this::onImageClick)
        }
    }

    override fun initData() {

    }

    /**
     * The checks run excel, then word, then pdf, so a scanType containing several markers gets the
     * first match's icon. Any other type is treated as an image and decoded from filePath.
     */
    private fun setPreviewImage() {
        scanType?.let { name ->

            if (name.contains(ScanFileListDetailVM.excelType)) {
                binding.ivPreview.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, com.image.scanner.R.mipmap.icon_file_scan_default
                    )
                )
            } else if (name.contains(ScanFileListDetailVM.wordType)) {
                binding.ivPreview.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, com.image.scanner.R.mipmap.icon_file_scan_word_default
                    )
                )
            } else if (name.contains(ScanFileListDetailVM.pdfType)) {
                binding.ivPreview.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, com.image.scanner.R.mipmap.icon_file_scan_pdf_default
                    )
                )
            } else {
                if (TextUtils.isEmpty(filePath)) {
                    // A bare return inside the inline let leaves setPreviewImage entirely, so
                    // layoutPreview stays hidden for an image with no path.
                    return
                }

                // decodeFile loads the whole image at full resolution. It returns null for a
                // missing or undecodable file, and setImageBitmap(null) leaves the preview empty.
                val image = BitmapFactory.decodeFile(filePath)
                binding.ivPreview.setImageBitmap(image)
            }

            binding.layoutPreview.showView()
        }
    }

    /**
     * 点击重命名事件
     */
    private fun onRenameClick(v: View) {
        binding.titleBar.tvTitle.isEnabled = false // 防止快速点击
        // The title is re-enabled only from onDismiss, so it stays disabled while the dialog is
        // open. The save callback renames the file and tracks "保存重命名", while "点击重命名" below is
        // tracked on every click.
        ChangeFileNameDialog(displayName!!, onDismiss = {
            binding.titleBar.tvTitle.isEnabled = true
        }) { newName ->
            renameFile(newName)
            AnalyticsUtils.trackEvent(
                "app_activity",
                "activity_name",
                pageName,
                "object_string", "保存重命名"
            )
        }.show(supportFragmentManager, "ChangeFileNameDialog")

        AnalyticsUtils.trackEvent(
            "app_activity",
            "activity_name",
            pageName,
            "object_string", "点击重命名"
        )
    }

    /**
     * 点击分享事件
     */
    private fun onShareClick(v: View) {
        // When scanType is null nothing is shared, but the click is still tracked.
        scanType?.let { scanType ->
            viewModel.shareFile(this, scanType, filePath!!, "文件不存在哦")
        }

        AnalyticsUtils.trackEvent(
            "app_activity",
            "activity_name",
            pageName,
            "object_string", "点击分享"
        )
    }

    /**
     * 点击删除事件
     */
    private fun onDeleteClick(v: View) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        // On success the list is told, a toast is shown and the screen closes; on failure the
        // screen stays open for another try.
        val state = FileUtils2.delete(filePath)
        if (state) {
            BusUtils.post(
                "key_refresh_file_modify_list",
                filePath
            )
            ToastUtils.showShort("删除成功")
            finish()
        } else {
            ToastUtils.showShort("删除失败，请重试")
        }

        // finish() does not end this method, so the delete event is tracked after both success and
        // failure.
        AnalyticsUtils.trackEvent(
            "app_activity",
            "activity_name",
            pageName,
            "object_string", "点击删除"
        )
    }

    /**
     * 点击关闭事件
     */
    private fun onCloseClick(v: View) {
        finish()
    }

    /**
     * 点击翻译事件
     */
    private fun onTranslateClick(v: View) {
        // The route below runs only if UnlockMemberProcess calls the lambda. The activity is
        // passed through a WeakReference so the unlock flow does not keep it alive.
        val weakReference = WeakReference<Activity>(this)
        // Labelled "自动检测" and carrying the auto and zh codes, it travels to the crop screen as
        // "mTranslateItemBean" for translate mode.
        val translateItemBean = TranslateItemBean("自动检测", "auto", "zh")
        UnlockMemberProcess.unlock(weakReference) {
            // Sends the image to the crop screen in "translate" mode with empty width and height
            // strings, then closes this screen. Unlike the other actions, no analytics event is
            // sent.
            ARouter.getInstance()
                .build("/scanner/ScanCropActivity")
                .withString("mPath", filePath!!)
                .withString("mScaleType", "translate")
                .withString("scanTypeText", "翻译")
                .withParcelable("mTranslateItemBean", translateItemBean)
                .withString("mWidth", "")
                .withString("mHeight", "")
                .navigation()
            finish()
        }
    }

    /**
     * 点击文字识别事件
     */
    private fun onTextScanClick(v: View) {
        val weakReference = WeakReference<Activity>(this)
        // Same flow as translate but in "text" mode with a null translate bean. This screen closes
        // once the route starts.
        UnlockMemberProcess.unlock(weakReference) {
            ARouter.getInstance()
                .build("/scanner/ScanCropActivity")
                .withString("mPath", filePath!!)
                .withString("mScaleType", "text")
                .withString("scanTypeText", "文字识别")
                .withParcelable("mTranslateItemBean", null)
                .withString("mWidth", "")
                .withString("mHeight", "")
                .navigation()
            finish()
        }
    }

    /**
     * 编辑文件时点击事件
     */
    private fun onEditClick(v: View) {
        // Only the edit button for documents reaches this. "文件不存在哦" is the not-found message
        // handed to FileOps.
        FileOps.openForEdit(this, filePath!!, "文件不存在哦")

        AnalyticsUtils.trackEvent(
            "app_activity",
            "activity_name",
            pageName,
            "object_string", "点击编辑"
        )
    }

    /**
     * 点击预览图事件
     */
    private fun onImageClick(v: View) {
        // Opening goes through the view model with the current path and type. No analytics event
        // is sent for preview clicks.
        scanType?.let { scanType ->
            viewModel.openFile(filePath!!, this, scanType)
        }
    }
}
