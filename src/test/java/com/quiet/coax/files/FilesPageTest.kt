/*
 * Robolectric tests for the scanned-files screens: the home page fragment with its file and
 * certificate rows, ScanFileViewModel that builds those rows, and ScanFileListActivity for each
 * scan type. Each test first writes one-byte files into the app's external pictures or documents
 * folder with chosen modification times, because row order follows those times. It then opens a
 * page through ARouter and reads adapter data or clicks rows. Clicks are checked through the
 * application shadow's started-activity queue, which hands out each intent once, so each click is
 * checked before the next one. Files named SAVED_ or content_ land in file rows; CERTI_ names with
 * a code land in certificate rows.
 */
package com.quiet.coax.files

import android.content.Intent
import android.os.Bundle
import android.os.Environment.DIRECTORY_DOCUMENTS
import android.os.Environment.DIRECTORY_PICTURES
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obraren.activity.ScanFileListActivity
import com.obraren.activity.ScanFileListDetailActivity
import com.obraren.adapter.ScanFileListAdapter
import com.obraren.bean.ScanFileItemBean
import com.obraren.dialog.DeleteConfirmDialog
import com.obraren.module_launch.R
import com.obraren.module_launch.R.mipmap.*
import com.obraren.tool.core.bus.BusUtils
import com.obraren.viewmodel.ScanFileViewModel
import com.quiet.coax.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FilesPageTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes one character so the file exists with content, then sets its modification time. The
     * times are millisecond values chosen only for order: 5_000_000 sorts before 3_000_000 in a
     * newest-first list. Pictures is the default folder.
     */
    private fun make(name: String, time: Long, dir: String = DIRECTORY_PICTURES) =
        File(app.getExternalFilesDir(dir), name).apply { writeText("x"); setLastModified(time) }

    /**
     * Consumes the intent: a second call returns the next queued one, or null.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Rows with no file, such as the trailing row of each home list, are read by their fileType.
     * So a list of three files reads as three names followed by "more".
     */
    private fun names(rv: RecyclerView) =
        (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as ScanFileItemBean).file?.name ?: it.fileType }

    private fun openList(scanType: String): ScanFileListActivity {
        // Navigation only records the started intent. The activity is then built from that intent
        // so the scanType extra reaches it, and the looper is idled so the list load posted to the
        // main thread has run.
        ARouter.getInstance().build("/module_launch/ScanFileListActivity").withString("scanType", scanType).navigation()
        return Robolectric.buildActivity(ScanFileListActivity::class.java, nextStarted()).setup().get()
            .also { shadowMainLooper().idle() }
    }

    private fun hostPage(): Pair<FragmentActivity, View> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // ARouter builds the fragment from its path. commitNow followed by an idle lets the view
        // exist and its lists fill before the view is returned.
        val page = ARouter.getInstance().build("/module_launch/ScanFileFragment").navigation() as Fragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowMainLooper().idle()
        return host to page.requireView()
    }

    @Test
    fun pageListsNewestFirstAndOpensDetailAndLists() {
        // The times set newest-first orders. For files: pdf at 5M, docx at 3M, SAVED at 1M. For
        // certificates: pass at 4M, id at 2M. Each home list then ends with a "more" row.
        make("SAVED_s.jpg", 1_000_000)
        make("content_p.pdf", 5_000_000, DIRECTORY_DOCUMENTS)
        make("content_w.docx", 3_000_000, DIRECTORY_DOCUMENTS)
        make("CERTI_1002_id.png", 2_000_000)
        val pass = make("CERTI_1004_pass.jpg", 4_000_000)
        val (_, view) = hostPage()
        val files = view.findViewById<RecyclerView>(R.id.rv_file)
        val certs = view.findViewById<RecyclerView>(R.id.rv_certificate)
        assertEquals(listOf("content_p.pdf", "content_w.docx", "SAVED_s.jpg", "more"), names(files))
        assertEquals(listOf("CERTI_1004_pass.jpg", "CERTI_1002_id.png", "more"), names(certs))
        // The certificate title is the part of the name after the CERTI_ code, without the
        // extension: CERTI_1004_pass.jpg shows "pass".
        assertEquals("pass", certs.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())

        // Row clicks open the detail screen with the file's absolute path and a scan type. A
        // certificate row sends "certificate"; a pdf file row sends "pdf".
        certs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var next = nextStarted()!!
        assertEquals(ScanFileListDetailActivity::class.java.name, next.component!!.className)
        assertEquals(pass.absolutePath, next.getStringExtra("mPath"))
        assertEquals("certificate", next.getStringExtra("mScanType"))
        files.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("pdf", nextStarted()!!.getStringExtra("mScanType"))

        // Position 3 is the "more" row after three files. It and the certificate "all" link both
        // open the full list with the scanType for their kind.
        files.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        next = nextStarted()!!
        assertEquals(ScanFileListActivity::class.java.name, next.component!!.className)
        assertEquals("file", next.getStringExtra("scanType"))
        view.findViewById<View>(R.id.tv_certificate_all).performClick()
        assertEquals("certificate", nextStarted()!!.getStringExtra("scanType"))
    }

    @Test
    fun pageReloadsOnTheEventsItsObserversAccept() {
        val (_, view) = hostPage()
        val files = view.findViewById<RecyclerView>(R.id.rv_file)
        // Nothing was written before the page opened, so the file list starts on its empty view.
        assertTrue((files.adapter as BaseQuickAdapter<*, *>).hasEmptyView())
        make("SAVED_a.jpg", 1_000_000)
        // Posts a Bundle with type and path. Each post is handled before the following assertion,
        // since no looper idle stands between them.
        fun post(key: String, type: String?, path: String?) = BusUtils.post(key, Bundle().apply {
            putString("type", type); putString("path", path)
        })
        // None of these three reloads the list: a null path on the file-list key, a pdf type on
        // the certificate key, and an empty path on the modify key. So SAVED_a, written after
        // opening, stays unlisted.
        post("key_refresh_file_list", "pdf", null)
        post("key_refresh_certificate_list", "pdf", "p")
        BusUtils.post("key_refresh_file_modify_list", "")
        assertEquals(emptyList<String>(), names(files))
        // The certificate key with type image reloads the file list too. Even a single file gets a
        // trailing "more" row.
        post("key_refresh_certificate_list", "image", "p")
        assertEquals(listOf("SAVED_a.jpg", "more"), names(files))
        make("SAVED_b.jpg", 2_000_000)
        // With a non-null path the file-list key reloads: SAVED_b and SAVED_a plus "more" make 3.
        post("key_refresh_file_list", "pdf", "p")
        assertEquals(3, names(files).size)
        make("SAVED_c.jpg", 3_000_000)
        // A non-empty path on the modify key reloads as well, and the newest file, SAVED_c, moves
        // to the top.
        BusUtils.post("key_refresh_file_modify_list", "/x")
        assertEquals("SAVED_c.jpg", names(files)[0])
    }

    @Test
    fun viewModelCapsSortsAndPicksNamesAndIcons() {
        // SAVED_1..8 get 1M..8M ms. The 9M entries are newer than all of them, yet none appears in
        // the file rows below. The directory named like an image is not listed either.
        for (i in 1..8) make("SAVED_$i.png", i * 1_000_000L)
        listOf("content_a.PDF", "SAVED_g.gif", "other.jpg", "CERTI_1001_a_b.jpg", "CERTI_1001.jpg", "x_CERTI_1_a.jpg")
            .forEach { make(it, 9_000_000) }
        File(app.getExternalFilesDir(DIRECTORY_PICTURES), "SAVED_dir.jpg").mkdir()
        make("content_x.xlsx", 500_000, DIRECTORY_DOCUMENTS)
        // Eleven certificate codes, each one millisecond older than the one before. The full list
        // keeps this order: 1001 is newest and the empty code is oldest.
        val codes = listOf("1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "abc", "")
        codes.forEachIndexed { i, c -> make("CERTI_${c}_n.jpg", 100_000L - i) }
        val vm = ScanFileViewModel()

        val files = vm.getFileItems()
        // Home file rows are capped at the six newest files, SAVED_8 down to SAVED_3, with a
        // "more" row appended that carries icon_more.
        assertEquals((8 downTo 3).map { "SAVED_$it.png" } + "more", files.map { it.file?.name ?: it.fileType })
        assertEquals(icon_more, files.last().icon)
        // The full list has no cap and no "more" row: eight SAVED images plus the xlsx in
        // documents, oldest last, typed "excel".
        val all = vm.getAllItems("file")
        assertEquals(9, all.size)
        assertEquals("excel" to icon_excel, all.last().fileType to all.last().icon)

        // One icon per code, in the order above. 1003, 1009 and "abc" all give icon_file_bank, and
        // the empty code gives icon_png. Eleven icons means the three 9M CERTI-like files are left
        // out.
        val icons = listOf(icon_file_id_double, icon_file_id_single, icon_file_bank, icon_file_passport, icon_file_drive,
            icon_file_drive_more, icon_file_account, icon_file_business, icon_file_bank, icon_file_bank, icon_png)
        assertEquals(icons, vm.getAllItems("certificate").map { it.icon })
        // Certificate rows cap at six plus "more", giving 7, newest first.
        val certs = vm.getCertificateItems()
        assertEquals(7, certs.size)
        assertEquals("CERTI_1001_n.jpg", certs[0].file!!.name)
    }

    @Test
    fun fileListGroupsByTypeOpensAndDeletesOnConfirm() {
        make("SAVED_s.jpg", 1_000_000)
        val p1 = make("content_p1.pdf", 5_000_000, DIRECTORY_DOCUMENTS)
        make("content_p2.pdf", 4_000_000, DIRECTORY_DOCUMENTS)
        // Types 5 and 3 alternate. A type-5 row is a TextView header with the group name and
        // count; a type-3 row is a nested RecyclerView of that group's files. The PDF group comes
        // first here.
        val list = openList("file")
        val rv = list.findViewById<RecyclerView>(R.id.rv_file_list)
        val adapter = rv.adapter as ScanFileListAdapter
        assertEquals(listOf(5, 3, 5, 3), adapter.data.map { it.itemType })
        assertEquals(" PDF文档（2）", (rv.getChildAt(0) as TextView).text.toString())
        assertEquals(" PNG/JPG图片（1）", (rv.getChildAt(2) as TextView).text.toString())
        val per = rv.getChildAt(1) as RecyclerView
        assertEquals("p1", per.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())

        // A click on a nested row opens the detail screen for that file, typed by its group.
        per.getChildAt(0).performClick()
        val next = nextStarted()!!
        assertEquals(p1.absolutePath, next.getStringExtra("mPath"))
        assertEquals("pdf", next.getStringExtra("mScanType"))

        // A long click shows DeleteConfirmDialog, and its confirm button deletes the file from
        // disk. After the idle, the PDF header recounts to 1 and content_p2 is that group's first
        // file.
        per.getChildAt(0).performLongClick()
        shadowMainLooper().idle()
        val dialog = list.supportFragmentManager.findFragmentByTag("DeleteConfirmDialog") as DeleteConfirmDialog
        dialog.binding.tvDeleteConfirm.performClick()
        shadowMainLooper().idle()
        assertFalse(p1.exists())
        assertEquals(" PDF文档（1）", (rv.getChildAt(0) as TextView).text.toString())
        assertEquals(listOf("content_p2.pdf", "SAVED_s.jpg"), adapter.data.mapNotNull { it.perItems?.get(0)?.file?.name })
    }

    @Test
    fun certificateListGroupsByYearAndMonthWithExpandableMore() {
        // Local time at noon on the given day; the month is zero-based, as Calendar expects.
        fun at(y: Int, mo: Int, d: Int) = Calendar.getInstance().apply { set(y, mo, d, 12, 0) }.timeInMillis
        // Four January files, one March file and one December file of the year before.
        for (d in 1..4) make("CERTI_1001_j$d.jpg", at(2024, Calendar.JANUARY, d))
        make("CERTI_1003_m.jpg", at(2024, Calendar.MARCH, 1))
        make("CERTI_1004_d.jpg", at(2023, Calendar.DECEMBER, 31))
        val rv = openList("certificate").findViewById<RecyclerView>(R.id.rv_file_list)
        val data = (rv.adapter as ScanFileListAdapter).data
        // Row 1 is a year header and row 2 a month header, as the TextView texts below show. Row 3
        // lists up to three files and row 4 holds the rest of that month. 2024 shows March before
        // January, so January's oldest file, j1, falls into the row at position 5.
        assertEquals(listOf(1, 2, 3, 2, 3, 4, 1, 2, 3), data.map { it.itemType })
        assertEquals((4 downTo 2).map { "CERTI_1001_j$it.jpg" }, data[4].perItems!!.map { it.file.name })
        assertEquals(listOf("CERTI_1001_j1.jpg"), data[5].moreItems!!.map { it.file.name })
        val texts = (0 until rv.childCount).map { rv.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("2024年", "3月", "1月"), texts.take(3))

        // Clicking the title of the "more" row toggles its label and switches the nested rv_more
        // between visible and gone.
        val more = rv.findViewHolderForAdapterPosition(5)!!.itemView
        val title = more.findViewById<TextView>(R.id.tv_more_title)
        title.performClick()
        assertEquals("收起" to View.VISIBLE, title.text.toString() to more.findViewById<View>(R.id.rv_more).visibility)
        title.performClick()
        assertEquals("展开" to View.GONE, title.text.toString() to more.findViewById<View>(R.id.rv_more).visibility)
    }
}
