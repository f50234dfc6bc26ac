/*
 * Exercises the scan file detail screen, opened through ARouter with mPath and mScanType. It
 * checks the title and buttons for each type, renaming through ChangeFileNameDialog, deletion, the
 * share, preview and edit intents, image decoding, and how membership gates translate and text
 * scan. Files go into the app's external Pictures or Documents directory, and each screen is built
 * by Robolectric from the intent that ARouter started.
 */
package com.quiet.coax.files

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment.DIRECTORY_DOCUMENTS
import android.os.Environment.DIRECTORY_PICTURES
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.ScanCropActivity
import com.member.bean.MemberBean
import com.obraren.activity.ScanFileListDetailActivity
import com.obraren.dialog.ChangeFileNameDialog
import com.obraren.module_launch.R
import com.obraren.tool.core.bus.BusUtils
import com.obraren.viewmodel.ScanFileListDetailVM
import com.quiet.coax.AppTestBase
import com.web.NormalWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import unnamed.MemberManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileDetailTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes one character, so the file exists as a regular file. The default directory is
     * Pictures.
     */
    private fun make(name: String, dir: String = DIRECTORY_PICTURES) =
        File(app.getExternalFilesDir(dir), name).apply { writeText("x") }

    /**
     * Removes and returns the oldest started intent, or null when none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun open(file: File, type: String): ScanFileListDetailActivity {
        // ARouter only records the start here. The activity is then built from that intent, so the
        // extras arrive exactly as routed.
        ARouter.getInstance().build("/module_launch/ScanFileListDetailActivity")
            .withString("mPath", file.absolutePath).withString("mScanType", type).navigation()
        return Robolectric.buildActivity(ScanFileListDetailActivity::class.java, nextStarted()).setup().get()
    }

    private fun visible(a: ScanFileListDetailActivity) = a.binding.run {
        // Flag order is translate, text scan, edit, preview.
        listOf(tvTranslate, tvTextScan, tvEdit, layoutPreview).map { it.visibility == View.VISIBLE }
    }

    private fun rename(a: ScanFileListDetailActivity, name: String) {
        // Tapping the title opens the rename dialog. Idling lets the fragment transaction commit
        // before the dialog is looked up by its tag.
        a.binding.titleBar.tvTitle.performClick()
        shadowMainLooper().idle()
        val view = (a.supportFragmentManager.findFragmentByTag("ChangeFileNameDialog") as ChangeFileNameDialog).requireView()
        view.findViewById<EditText>(R.id.et_change_file_name).setText(name)
        view.findViewById<View>(R.id.tv_change_file_name_save).performClick()
        // Idles again so that the rename and its bus post finish before the caller's asserts.
        shadowMainLooper().idle()
    }

    @Test
    fun detailShowsTypeRenamesThroughDialogAndDeletes() {
        val cert = make("CERTI_1001_note.jpg")
        val c = open(cert, "certificate")
        // For CERTI_1001_note.jpg, the title is the part after the prefix and number: note.
        assertEquals("note", c.binding.titleBar.tvTitle.text.toString())
        // A certificate shows translate, text scan and preview, but not edit.
        assertEquals(listOf(true, true, false, true), visible(c))
        val posted = ArrayList<String?>()
        BusUtils.observeString("key_refresh_file_modify_list", c, Observer { posted.add(it) })
        // The bus replays its last value on observe, so that value is cleared and only this test's
        // posts are counted.
        posted.clear()
        rename(c, "card")
        assertFalse(cert.exists())
        val renamed = File(cert.parent, "CERTI_1001_card.jpg")
        assertTrue(renamed.exists())
        // The refresh event carries the old path, from before the rename.
        assertEquals(listOf(cert.absolutePath), posted)
        assertEquals("card", c.binding.titleBar.tvTitle.text.toString())
        assertTrue(c.binding.titleBar.tvTitle.isEnabled)
        c.binding.tvDelete.performClick()
        assertFalse(renamed.exists())
        // Deleting posts the current path and finishes the screen.
        assertEquals(renamed.absolutePath, posted.last())
        assertTrue(c.isFinishing)

        val pdf = make("content_x.pdf", DIRECTORY_DOCUMENTS)
        val p = open(pdf, "pdf")
        // content_x.pdf gives the title x, after the content_ prefix.
        assertEquals("x", p.binding.titleBar.tvTitle.text.toString())
        // A pdf shows edit and preview only.
        assertEquals(listOf(false, false, true, true), visible(p))
        p.binding.tvShare.performClick()
        // Share wraps ACTION_SEND in a chooser, so the real intent is the EXTRA_INTENT inside it.
        val share = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "application/pdf", share.action to share.type)
        p.binding.ivPreview.performClick()
        // Preview starts directly, not through a chooser, with the pdf MIME type.
        assertEquals("application/pdf", nextStarted()!!.type)
        p.binding.tvEdit.performClick()
        assertEquals(Intent.ACTION_EDIT, nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // A name of only spaces leaves the file untouched.
        rename(p, "  ")
        assertTrue(pdf.exists())
        rename(p, "report")
        assertTrue(File(pdf.parent, "content_report.pdf").exists())
        assertEquals("report", p.binding.titleBar.tvTitle.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imagePreviewDecodesTheFile() {
        // Native graphics mode makes the JPEG encode and decode real pixels, and the size check
        // below depends on that.
        val photo = File(app.getExternalFilesDir(DIRECTORY_PICTURES), "SAVED_photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val shown = (open(photo, "file").binding.ivPreview.drawable as BitmapDrawable).bitmap
        // The 8 by 6 image comes back at the same size, so the preview decoded the file itself.
        assertEquals(8 to 6, shown.width to shown.height)
    }

    @Test
    fun tagParsingRenameNamingAndFailure() {
        // Each tag call points the view model at a newly made file, and the rename calls after it
        // act on that file.
        val vm = ScanFileListDetailVM()
        fun tag(name: String, type: String, dir: String = DIRECTORY_PICTURES) =
            make(name, dir).let { vm.parseFileTag(it.absolutePath, type) }
        // Certificate names drop CERTI and the number, and keep every later underscore: a_b.
        assertEquals("a_b", tag("CERTI_1001_a_b.jpg", "certificate"))
        // With no number, CERTI_solo.png gives solo.
        assertEquals("solo", tag("CERTI_solo.png", "certificate"))
        assertEquals("scan", tag("SAVED_scan.jpg", "file"))
        // renameKeepingPrefix returns false for SAVED_scan.jpg, the file parsed just before.
        assertFalse(vm.renameKeepingPrefix("new"))
        assertEquals("x", tag("content_x.xlsx", "excel", DIRECTORY_DOCUMENTS))
        // renameWithTag keeps content_ and the extension, so content_x.xlsx becomes
        // content_sheet.xlsx.
        assertTrue(vm.renameWithTag("sheet"))
        assertEquals("content_sheet.xlsx", vm.mFile.name)
        assertTrue(vm.mFile.exists())
        assertEquals("note", tag("CERTI_1002_note.png", "certificate"))
        // The CERTI_1002_ prefix and the .png extension are kept around the new part, id.
        assertTrue(vm.renameKeepingPrefix("id"))
        assertEquals("CERTI_1002_id.png", vm.mFile.name)

        make("content_taken.pdf", DIRECTORY_DOCUMENTS)
        val pdf = make("content_mine.pdf", DIRECTORY_DOCUMENTS)
        val a = open(pdf, "pdf")
        // content_taken.pdf already exists, so the rename fails. The original file stays, and the
        // title still reads mine.
        rename(a, "taken")
        assertTrue(pdf.exists())
        assertEquals("mine", a.binding.titleBar.tvTitle.text.toString())
    }

    @Test
    fun translateAndTextScanNeedMembership() {
        val img = make("CERTI_1001_note.jpg")
        val a = open(img, "certificate")
        // Without membership, both actions open NormalWebViewActivity, and the detail screen stays
        // open.
        a.binding.tvTranslate.performClick()
        assertEquals(NormalWebViewActivity::class.java.name, nextStarted()!!.component!!.className)
        a.binding.tvTextScan.performClick()
        assertEquals(NormalWebViewActivity::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(a.isFinishing)

        // With this bean the screen treats the user as a member. AppTestBase clears it after the
        // test.
        MemberManager.setMemberForTest(MemberBean(null, true))
        a.binding.tvTranslate.performClick()
        var next = nextStarted()!!
        assertEquals(ScanCropActivity::class.java.name, next.component!!.className)
        // The crop screen receives the image path and the mode translate in mScaleType, and the
        // detail screen finishes.
        assertEquals(img.absolutePath to "translate", next.getStringExtra("mPath") to next.getStringExtra("mScaleType"))
        assertTrue(a.isFinishing)
        // A new detail screen is needed because the first one has finished.
        open(img, "certificate").binding.tvTextScan.performClick()
        next = nextStarted()!!
        assertEquals("text", next.getStringExtra("mScaleType"))
        // Building the crop activity from that intent checks that it starts with those extras.
        Robolectric.buildActivity(ScanCropActivity::class.java, next).setup()
    }
}
