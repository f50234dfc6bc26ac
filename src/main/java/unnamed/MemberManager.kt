/*
 * Holds the current membership bean, which isMember reads and which only setMemberForTest
 * replaces. Passing null restores the default bean, which is not permanent and has no deadline.
 * open shows the member page URL in NormalWebViewActivity, full screen and without its title.
 * requestMemberInfo goes through MemberInfoLoader, which calls back into isMember.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.member.bean.MemberBean
import com.quavafen.scan.R
import com.web.NormalWebViewActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Membership is a billing / sign-in service: this stand-in answers "never a member" unless a test sets a bean.
object MemberManager {
    private val NEVER = MemberBean(null, false)

    @Volatile
    private var memberBean = NEVER

    fun getMemberPageUrl(): String = Utils.getApp().getString(R.string.member_page_url)

    fun getBaseUrl(): String = Utils.getApp().getString(R.string.member_base_url)

    fun open(activity: Activity) {
        val intent = Intent(activity, NormalWebViewActivity::class.java)
        intent.putExtra("htmlUrl", getMemberPageUrl())
        intent.putExtra("showTitle", false)
        intent.putExtra("isFullScreen", true)
        activity.startActivity(intent)
    }

    fun getMemberBean(): MemberBean? = memberBean

    fun isMember(): Boolean {
        // The bean is read once, so the permanence check and the deadline check use the same bean
        // even if another thread replaces it.
        val bean = memberBean
        val deadline = bean.memberDeadline
        // The deadline is compared as text against today in yyyy-MM-dd form, so it must use that
        // zero-padded form for text order to match date order. A deadline equal to today still
        // counts, because the comparison is >=.
        return bean.isPermanentMember ||
            !deadline.isNullOrEmpty() && deadline >= SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    }

    fun requestMemberInfo(onResult: (Boolean) -> Unit, onFail: () -> Unit) {
        // The loader's failure code and message are dropped, because onFail takes no arguments.
        MemberInfoLoader.loadMemberInfo(onResult) { _, _ -> onFail() }
    }

    @JvmStatic
    fun setMemberForTest(bean: MemberBean?) {
        memberBean = bean ?: NEVER
    }
}
