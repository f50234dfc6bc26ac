/*
 * Builds the profile screen: it wires entry taps to feedback, routing, member and settings screens
 * with analytics events, loads a banner ad into adContainer, and shows membership status. Member
 * data reaches the screen through two paths, the MemberManager.requestMemberInfo callback started
 * in initData and a bus observer registered in initView, and both pick bindMemberState or
 * bindMemberDeadline. With no deadline, the deadline branch starts a countdown whose latest value
 * is kept in savedCountDown, written to PrefsUtils in onDestroy and read back by initCountDown the
 * next time. A small findViewById cache is emptied in onDestroyView.
 */
package com.quavafen.scan.module.mine

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.util.AnalyticsUtils
import com.member.bean.MemberBean
import com.quavafen.scan.StringTransform
import com.quavafen.scan.databinding.FragmentMineBinding
import com.tools.base.utils.DateUtils
import com.tools.base.utils.Timer
import com.web.NormalWebViewActivity
import com.xm.ark.adcore.ad.listener.b
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.support.functions.FunctionEntrance
import com.obraren.tool.base.ext.hide
import com.obraren.tool.base.ext.show
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.BusUtils
import com.obraren.tool.utils.PrefsUtils
import com.obraren.tool.utils.ToolbarUtils
import unnamed.MemberManager
import java.util.concurrent.TimeUnit

class MineFragment : AbstractFragment<FragmentMineBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringTransform.decode(""))
            }
            return fragment
        }
    }

    /**
     * Fallback countdown length when nothing is stored: 24 hours is 86,400,000 ms.
     */
    private var defaultCountDown = TimeUnit.HOURS.toMillis(24)
    /**
     * Sentinel for "nothing stored". It is also the default passed to PrefsUtils.getLong, so a
     * missing key and a stored -1 both lead to the 24-hour fallback.
     */
    private val noCountDownValue = -1L
    /**
     * Starts at the sentinel, so if the timer never reports a value before onDestroy, -1 is
     * persisted and the next run falls back to defaultCountDown.
     */
    private var savedCountDown: Long = noCountDownValue
    /**
     * Keeps initCountDown from starting a second timer when bindMemberDeadline runs more than
     * once, for example from both the member info callback and the bus.
     */
    private var countDownStarted = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        // The container is passed along but inflateBinding does not use it.
        val binding = inflateBinding(inflater, container)
        if (Math.floorDiv(12, 10) < 0) {
            println(StringTransform.decode(""))
        }
        return binding
    }

    override fun initData() {
        loadMemberInfo()
    }

    override fun initView() {

        // With no context, nothing below is set up: no toolbar, ad, click listeners or bus
        // observer.
        if (context == null) return

        ToolbarUtils.setup(context, binding.toolbar)

        //banner ad
        initAd()

        //设置点击事件
        binding.feedbackEntry.setOnClickListener {
            FunctionEntrance.launchUserFeedBackActivity(requireContext())
            AnalyticsUtils.trackEvent(
                StringTransform.decode(""),
                StringTransform.decode(""),
                StringTransform.decode(""),
                StringTransform.decode(""),
                StringTransform.decode("")
            )
        }

        binding.routeEntry.setOnClickListener {
            ARouter.getInstance()
                .build(StringTransform.decode(""))
                .navigation()

            AnalyticsUtils.trackEvent(
                StringTransform.decode(""),
                StringTransform.decode(""),
                StringTransform.decode(""),
                StringTransform.decode(""),
                StringTransform.decode("")
            )
        }

        binding.memberEntry.setOnClickListener {
            // If the fragment has no activity, nothing opens, but the analytics event below is
            // still tracked.
            activity?.let { MemberManager.open(it) }
            AnalyticsUtils.trackEvent(
                StringTransform.decode(""),
                StringTransform.decode(""),
                StringTransform.decode(""),
                StringTransform.decode(""),
                StringTransform.decode("")
            )
        }

        binding.settingEntry.setOnClickListener {
            FunctionEntrance.launchSettingActivity(requireContext(), null)
        }

        binding.memberCard.setOnClickListener {
            // Opens the web page at the member page URL plus a fixed suffix, with one boolean
            // extra set to false and one set to true.
            val intent = Intent(requireContext(), NormalWebViewActivity::class.java)
            intent.putExtra(StringTransform.decode(""), MemberManager.getMemberPageUrl() + StringTransform.decode(""))
            intent.putExtra(StringTransform.decode(""), false)
            intent.putExtra(StringTransform.decode(""), true)
            startActivity(intent)

            // Requires MemberManager to hold a bean at tap time; the non-null assertion throws
            // otherwise, after the page has already been started.
            val memberBean = MemberManager.getMemberBean()!!

            // Events are tracked only for non-members, with a different event depending on whether
            // a deadline string is present.
            if (!MemberManager.isMember()) {

                if (!memberBean.memberDeadline.isNullOrEmpty()) {
                    AnalyticsUtils.trackEvent(
                        StringTransform.decode(""),
                        StringTransform.decode(""),
                        StringTransform.decode(""),
                        StringTransform.decode(""),
                        StringTransform.decode("")
                    )
                } else {
                    AnalyticsUtils.trackEvent(
                        StringTransform.decode(""),
                        StringTransform.decode(""),
                        StringTransform.decode(""),
                        StringTransform.decode(""),
                        StringTransform.decode("")
                    )
                }
            }
        }


        // Observed with this fragment as lifecycle owner. A value of 1 goes to bindMemberState,
        // and any other Int goes to bindMemberDeadline. Both paths require a member bean, like the
        // click handler above.
        BusUtils.observe(StringTransform.decode(""), this, Observer<Int> { state ->
            val memberBean = MemberManager.getMemberBean()!!

            when (state) {
                1 -> bindMemberState(memberBean)
                else -> bindMemberDeadline(memberBean)
            }
            if (Math.floorDiv(12, 10) < 0) {
                println(StringTransform.decode(""))
            }
        })
    }

    private fun initAd() {
        if (context == null) {
            for (i in 0 until 10) {
            }
            return
        }

        // The ad renders into adContainer. The listener reveals that container only in onAdLoaded
        // and reads adWorker there, so the field must be assigned before R0 is called below.
        val adRequest = SceneAdRequest(StringTransform.decode(""))
        val adWorkerParams = AdWorkerParams().apply {
            setBannerContainer(binding.adContainer)
        }

        adWorker = AdWorker(requireContext(), adRequest, adWorkerParams, object : b() {
            override fun onAdFailed(msg: String?) {
                StringTransform.decode("")
                StringTransform.decode("") + msg
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(StringTransform.decode(""))
                }
            }

            override fun onAdLoaded() {
                binding.adContainer.show()
                activity?.let { activity ->
                    adWorker?.o1(activity)
                }
                if (67108864L > System.currentTimeMillis()) {
                    println(StringTransform.decode(""))
                }
            }
        })

        adWorker?.R0()
        if (Build.BRAND == StringTransform.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringTransform.decode(""))
        }
    }

    /**
     * The first callback receives a millisecond value. It is shown through
     * DateUtils.formatDuration and stored in savedCountDown, so the last value received is what
     * onDestroy saves and what the next startCountDown resumes from. The second callback hides the
     * deadline and resets the title.
     */
    private fun startCountDown(countDown: Long) {
        Timer.start(countDown, {
            savedCountDown = it
            binding.tvDeadline.text = StringTransform.decode("").plus(DateUtils.formatDuration(it))
            if (67108864L > System.currentTimeMillis()) {
                println(StringTransform.decode(""))
            }
        }, {
            binding.tvDeadline.hide()
            binding.tvMemberTitle.text = StringTransform.decode("")
            if (67108864L > System.currentTimeMillis()) {
                println(StringTransform.decode(""))
            }
        })
        for (i in 0 until 10) {
        }
    }

    /**
     * Resumes from the stored value when there is one. For example, a stored 3,600,000 restarts a
     * one-hour countdown, while a missing key or -1 starts 86,400,000.
     */
    private fun initCountDown() {
        if (countDownStarted) {
            return
        }
        binding.tvDeadline.show()
        val countDown = PrefsUtils.getLong(StringTransform.decode(""), noCountDownValue)
        if (countDown == noCountDownValue) {
            startCountDown(defaultCountDown)
        } else {
            startCountDown(countDown)
        }

        // Nothing in this class resets the flag, so each fragment instance starts the timer at
        // most once.
        countDownStarted = true
    }

    private fun loadMemberInfo() {
        // When the first callback receives true, the member state is shown; false goes to the
        // deadline view. The failure callback changes nothing on screen.
        MemberManager.requestMemberInfo({ openState ->
            val bean = MemberManager.getMemberBean()!!
            when (openState) {
                true -> bindMemberState(bean)
                else -> bindMemberDeadline(bean)
            }
            if (Build.BRAND == StringTransform.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringTransform.decode(""))
            }
        }, {
            if (Build.BRAND == StringTransform.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringTransform.decode(""))
            }
        })
        if (Build.BRAND == StringTransform.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringTransform.decode(""))
        }
    }

    /**
     * A non-empty deadline is shown with a suffix next to fixed title and action texts. Without
     * one, fixed texts are set and the countdown takes over tvDeadline.
     */
    private fun bindMemberDeadline(bean: MemberBean) {
        if (!bean.memberDeadline.isNullOrEmpty()) {
            binding.tvDeadline.text = bean.memberDeadline + StringTransform.decode("")
            binding.tvMemberTitle.text = StringTransform.decode("")
            binding.tvMemberAction.text = StringTransform.decode("")
        } else {
            binding.tvDeadline.text = StringTransform.decode("")
            binding.tvMemberTitle.text = StringTransform.decode("")
            binding.tvMemberAction.text = StringTransform.decode("")
            initCountDown()
        }
        if (67108864L > System.currentTimeMillis()) {
            println(StringTransform.decode(""))
        }
    }

    private fun bindMemberState(bean: MemberBean) {
        // Permanent members and beans with no deadline get fixed text instead of a date.
        if (bean.isPermanentMember || bean.memberDeadline.isNullOrEmpty()) {
            binding.tvDeadline.text = StringTransform.decode("")
        } else {
            binding.tvDeadline.text = bean.memberDeadline + StringTransform.decode("")
        }
        binding.tvMemberTitle.text = StringTransform.decode("")
        binding.tvMemberAction.text = StringTransform.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println(StringTransform.decode(""))
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        // Inflated without a parent, so layout params from the container do not apply.
        val binding = FragmentMineBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println(StringTransform.decode(""))
        }
        return binding
    }

    override fun onBackPressed(): Boolean {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringTransform.decode(""))
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the last countdown value, or -1 if the timer never reported one, for initCountDown
        // to read on the next creation.
        PrefsUtils.putLong(StringTransform.decode(""), savedCountDown)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringTransform.decode(""))
        }
    }

    /**
     * Maps a view id to the View found for it in the current view hierarchy.
     */
    var viewCache = mutableMapOf<Int, View>()

    /**
     * 获取缓存的View
     * @param viewId View的ID
     * @return 缓存的View
     */
    fun getCachedView(viewId: Int): View? {
        // On a miss, the id is looked up in the fragment's view. Only non-null results are cached,
        // so an id not found yet is searched again on the next call, and null is returned while
        // there is no view.
        var cachedView = viewCache[viewId]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(viewId)
            if (cachedView != null) {
                viewCache[viewId] = cachedView
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringTransform.decode(""))
        }
        return cachedView
    }

    /**
     * 清理View缓存
     */
    fun clearViewCache() {
        // Cached Views belong to one view hierarchy, so they must be dropped when that hierarchy
        // is destroyed.
        viewCache.clear()
        if (Build.BRAND == StringTransform.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringTransform.decode(""))
        }
    }

    /* ---- AdWorker代码 ---- */
    private var adWorker: AdWorker? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied here so that a recreated view does not get Views from the destroyed one.
        clearViewCache()
        if (Math.floorDiv(12, 10) < 0) {
            println(StringTransform.decode(""))
        }
    }
}
