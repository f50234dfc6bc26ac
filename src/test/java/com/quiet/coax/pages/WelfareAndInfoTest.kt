/*
 * Robolectric tests that attach app pages to a bare FragmentActivity and check what a user would
 * see. They cover the welfare tab's embedded web page with its JavaScript bridge and back
 * handling, the app-info screen that stays locked until the right password is typed, and whether
 * two document pages inflate. The host helper adds a fragment and then drains the main looper, so
 * work posted during the commit has run before any assertion reads views.
 */
package com.quiet.coax.pages

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.fragment.ImageFormatFragment
import com.obraren.fragment.PDFFragment
import com.obraren.module_info.activity.AppInfoActivity
import com.obraren.module_info.databinding.LayoutActivityAppInfoBinding
import com.quavafen.scan.R
import com.quavafen.scan.StringTransform
import com.quavafen.scan.module.fuli.FuLiFragment
import com.quavafen.scan.module.main.MainViewModel
import com.quavafen.scan.module.main.bean.MainTabBean
import com.quiet.coax.AppTestBase
import com.tools.base.utils.ChannelUtils
import com.tools.base.web.CustomWebInterface
import com.xm.ark.adcore.web.SceneSdkWebView
import com.xm.ark.adcore.web.SceneWebFragment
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
import org.robolectric.shadows.ShadowToast
import unnamed.ChannelInfo
import unnamed.PhoneIdUtils
import unnamed.TabLoader

@RunWith(RobolectricTestRunner::class)
class WelfareAndInfoTest : AppTestBase() {

    /**
     * Every call builds a fresh activity, so pages hosted one after another never share a
     * container.
     */
    private fun host(page: Fragment) {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowMainLooper().idle()
    }

    @Test
    fun welfarePageLoadsWebFragmentWithBridge() {
        // The tabs are read right after load returns, so the success callback must run
        // synchronously; otherwise tabs!! throws, and with an empty failure lambda that exception
        // is the only sign of a failed load.
        var tabs: List<MainTabBean>? = null
        TabLoader().load({ tabs = it }, {})
        val page = MainViewModel().buildFragments(tabs!!).filterIsInstance<FuLiFragment>().single()
        host(page)
        // Child fragments are read only after the page is marked visible and pending tasks have
        // run; exactly one, a SceneWebFragment, is expected then.
        page.userVisibleHint = true
        shadowMainLooper().idle()

        val web = page.childFragmentManager.fragments.single() as SceneWebFragment
        assertEquals(R.id.fuli_fr_container, (web.requireView().parent as View).id)
        val webView = shadowOf((web.findViewById(R.id.sign_fuli_webview) as SceneSdkWebView).webView)
        // The URL loaded is the string the page received in its own arguments, so the page
        // forwards it unchanged.
        assertEquals(page.requireArguments().getString(StringTransform.decode("")), webView.lastLoadedUrl)
        assertTrue(webView.getJavascriptInterface("android") is CustomWebInterface)

        // Traced: with no history onBackPressed returns false and leaves back to the host; after
        // two entries are pushed it calls goBack once and returns true, which leaves one entry, so
        // the next call returns false again.
        assertFalse(page.onBackPressed())
        webView.pushEntryToHistory(webView.lastLoadedUrl)
        webView.pushEntryToHistory("http://127.0.0.1:8080/next")
        assertTrue(page.onBackPressed())
        assertEquals(1, webView.goBackInvocations)
        assertFalse(page.onBackPressed())
    }

    @Test
    fun appInfoNeedsThePassword() {
        ARouter.getInstance().build("/info/AppInfoActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(AppInfoActivity::class.java, intent).setup().get()
        val b = screen.binding as LayoutActivityAppInfoBinding
        // Two wrong inputs, a blank one and one a character short; each click adds one toast, so
        // after index n the count is n + 1, and the info stays hidden.
        for ((n, typed) in listOf("  ", " a1b2c3d4e ").withIndex()) {
            b.passwordInput.setText(typed)
            b.confirmButton.performClick()
            assertEquals(n + 1, ShadowToast.shownToastCount())
            assertEquals("Please enter the correct password", ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, b.passwordLayout.visibility)
            assertEquals(View.GONE, b.infoLayout.visibility)
        }

        // The keyboard is shown first so that the check below proves a correct password hides it.
        val imm = screen.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(b.passwordInput, 0)
        // The surrounding spaces are accepted, so the input is compared after trimming.
        b.passwordInput.setText(" a1b2c3d4e5 ")
        b.confirmButton.performClick()
        // The count stays at 2, so success shows no toast.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(View.GONE, b.passwordLayout.visibility)
        assertEquals(View.VISIBLE, b.infoLayout.visibility)
        assertFalse(shadowOf(imm).isSoftInputVisible)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(
            "apkChannel:${ChannelUtils.getChannel(app)}\nactivityChannel:${ChannelInfo.getActivityChannel()}\n" +
                "isNatural:${ChannelInfo.isNatural()}\n是否审核状态:${ChannelInfo.isReviewState()}\n",
            b.appInfoText.text.toString()
        )
        assertEquals("phoneId:" + PhoneIdUtils.getPhoneId(app), b.phoneIdText.text.toString())
    }

    @Test
    fun pdfAndImageFormatPagesInflate() {
        // Each page gets its own activity; isShown is true only when the view is attached and
        // every ancestor is visible.
        for (page in listOf(PDFFragment(), ImageFormatFragment())) {
            host(page)
            assertTrue(page.requireView().isShown)
        }
    }
}
