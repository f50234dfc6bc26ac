/*
 * Robolectric tests for ScanFormatFragment: a header with the app name and a tab row over a
 * vertical list of four tool sections, each holding a grid. They also cover keeping the tabs and
 * list in step, and the member tip and entry. The 360×320 dp screen fits only part of the list, so
 * scrolling changes the first visible position. open() gets the fragment from its ARouter path,
 * adds it to a bare FragmentActivity and idles the looper so the list is laid out.
 */
package com.quiet.coax.pages

import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.obraren.fragment.ScanFormatFragment
import com.obraren.module_launch.R
import com.obraren.tool.core.bus.BusUtils
import com.quiet.coax.AppTestBase
import com.web.NormalWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import unnamed.MemberManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h320dp")
class ToolsPageTest : AppTestBase() {

    private fun open(): ScanFormatFragment {
        val page = ARouter.getInstance().build("/module_launch/ScanFormatFragment").navigation() as ScanFormatFragment
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowMainLooper().idle()
        return page
    }

    /**
     * Adapter position of the top visible section, the value that tab selection drives.
     */
    private fun firstVisible(page: ScanFormatFragment) =
        (page.binding.rvTool.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    @Test
    fun opensWithTabsAndSections() {
        val page = open()
        val b = page.binding
        assertEquals(AppUtils.getAppName(), b.tvAppName.text.toString())
        val titles = listOf("拍照扫描", "万物识别", "PDF工具", "图片转文档")
        assertEquals(titles, (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(4, b.rvTool.adapter!!.itemCount)
        // Grid child counts per section, in tab order.
        val items = listOf(4, 9, 2, 3)
        for (i in 0 until 4) {
            (b.rvTool.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
            shadowMainLooper().idle()
            val section = b.rvTool.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(titles[i], section.findViewById<TextView>(R.id.tv_format_title).text.toString())
            val grid = section.findViewById<RecyclerView>(R.id.rv_format_items)
            assertEquals(items[i], grid.childCount)
            assertTrue(grid.getChildAt(0).findViewById<TextView>(R.id.tv_scan_title).text.isNotEmpty())
        }
    }

    @Test
    fun tabsAndListStayInStep() {
        val page = open()
        val tabs = page.binding.tabLayout
        // Selecting a tab scrolls its section to the top of the list.
        tabs.getTabAt(2)!!.select()
        shadowMainLooper().idle()
        assertEquals(2, firstVisible(page))
        page.binding.rvTool.scrollToPosition(0)
        shadowMainLooper().idle()
        // Selecting tab 2 again after jumping back to the start must bring section 2 to the top
        // again.
        tabs.getTabAt(2)!!.select()
        shadowMainLooper().idle()
        assertEquals(2, firstVisible(page))
        // Scrolling far past the top moves the selection back to tab 0 and clears tab 2, so the
        // list drives the tabs as well.
        page.binding.rvTool.scrollBy(0, -100_000)
        shadowMainLooper().idle()
        assertEquals(0, firstVisible(page))
        assertTrue(tabs.getTabAt(0)!!.view.isSelected)
        assertTrue(!tabs.getTabAt(2)!!.view.isSelected)
    }

    @Test
    fun memberTipAndMemberPage() {
        val page = open()
        val tip = page.binding.tvMemberTip
        // Event value 0 shows the tip with an endlessly repeating animation. Value 1 hides it, and
        // the same animation object is left with Long.MIN_VALUE as its start time.
        BusUtils.post("event_refresh_is_member", 0)
        assertEquals(View.VISIBLE, tip.visibility)
        val bob = tip.animation!!
        assertEquals(Animation.INFINITE, bob.repeatCount)
        BusUtils.post("event_refresh_is_member", 1)
        assertEquals(View.GONE, tip.visibility)
        assertEquals(Long.MIN_VALUE, bob.startTime)

        // The member entry opens the member web page full-screen and without a title. The extras'
        // defaults are the opposite values, so an absent extra makes the assertion fail.
        page.binding.layoutMember.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NormalWebViewActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("htmlUrl")!!.startsWith(MemberManager.getMemberPageUrl() + "?entrance="))
        assertEquals(true, intent.getBooleanExtra("isFullScreen", false))
        assertEquals(false, intent.getBooleanExtra("showTitle", true))
    }
}
