/*
 * Robolectric tests for MineFragment's member card: the one-day countdown a non-member sees, the
 * deadline text shown per member state, and a countdown that resumes on a new page. open() sets
 * the member through MemberManager's test hook before the fragment is added, and returns the host
 * controller so a test can destroy the page. The looper clock drives the ticks. shows() tries 21
 * offsets 100 ms apart, so for a day it accepts 86 401 000 down to 86 399 000 ms.
 */
package com.quiet.coax.pages

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.member.bean.MemberBean
import com.quavafen.scan.module.mine.MineFragment
import com.quiet.coax.AppTestBase
import com.tools.base.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import unnamed.MemberManager
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MinePageTest : AppTestBase() {
    private val hour = TimeUnit.HOURS.toMillis(1)
    private val day = 24 * hour

    /**
     * A null bean means no member is set.
     */
    private fun open(bean: MemberBean? = null): Pair<ActivityController<FragmentActivity>, MineFragment> {
        MemberManager.setMemberForTest(bean)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = MineFragment.newInstance()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page
    }

    private fun deadline(page: MineFragment) = page.binding.tvDeadline.text.toString()

    // the ticks run on a one-second step: allow a second either side
    private fun shows(page: MineFragment, millis: Long) =
        (-10..10).any { deadline(page).endsWith(DateUtils.formatDuration(millis - it * 100)) }

    @Test
    fun nonMemberSeesRunningCountdownAndBanner() {
        val page = open().second
        val ad = page.binding.adContainer
        // The banner container stays hidden until the posted ad load runs on idle, then holds one
        // child.
        assertEquals(View.GONE, ad.visibility)
        shadowMainLooper().idle()
        assertEquals(View.VISIBLE, ad.visibility)
        assertEquals(1, ad.childCount)
        assertEquals(View.VISIBLE, page.binding.tvDeadline.visibility)
        // The countdown starts at a full day and drops by 3 s after 3 s of looper time.
        assertTrue(shows(page, day))
        shadowMainLooper().idleFor(Duration.ofSeconds(3))
        assertTrue(shows(page, day - 3000))
    }

    @Test
    fun cardStates() {
        // The deadline string appears only when the bean's second value is false, even for a past
        // date. In all three cases the text is unchanged 2 s later, so no countdown runs.
        for ((bean, shown) in listOf(
            MemberBean("2099-12-31", true) to false,
            MemberBean("2099-12-31", false) to true,
            MemberBean("2001-02-03", false) to true
        )) {
            val page = open(bean).second
            shadowMainLooper().idle()
            val text = deadline(page)
            assertEquals(bean.memberDeadline, shown, text.contains(bean.memberDeadline!!))
            shadowMainLooper().idleFor(Duration.ofSeconds(2))
            assertEquals("no countdown for " + bean.memberDeadline, text, deadline(page))
        }
    }

    @Test
    fun countdownResumesFromSavedRemainderAndEnds() {
        val (host, first) = open()
        // One hour of looper time leaves a day minus an hour. The page is then destroyed, and a
        // new one starts from that saved remainder rather than a fresh day.
        shadowMainLooper().idleFor(Duration.ofHours(1))
        assertTrue(shows(first, day - hour))
        host.pause().stop().destroy()

        val page = open().second
        shadowMainLooper().idle()
        assertTrue(shows(page, day - hour))
        // A further 23 h and 1 s runs the remainder past zero, and the deadline view is hidden.
        shadowMainLooper().idleFor(Duration.ofHours(23).plusSeconds(1))
        assertEquals(View.GONE, page.binding.tvDeadline.visibility)
    }
}
