/*
 * Shows a list of scan formats linked to a tab strip, plus a member entry and an animated member
 * tip. initView builds the tabs through the view model, then binds the list to viewModel.formats,
 * so a tab's index and a list position name the same format. Selecting a tab scrolls the list, and
 * on API 23 and up scrolling the list moves the tab indicator. initData subscribes to a bus event
 * carrying an int member state, which shows or hides the tip. The animation field is shared by
 * handleMemberState, createTipAnimation and onDestroy.
 */
package com.obraren.fragment

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.quavafen.stepaward.base.utils.ext.setGone
import com.web.NormalWebViewActivity
import com.obraren.adapter.ScanFormatAdapter
import com.obraren.module_launch.databinding.FragmentScanFormatBinding
import com.obraren.tool.base.ext.visible
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.BusUtils
import com.obraren.tool.utils.ToolbarUtils
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.viewmodel.ScanFormatViewModel
import unnamed.MemberManager

/**
 * 扫码格式识别类Fragment
 * 功能包括：格式列表、会员入口、会员提示动画
 */
@Route(path = "/module_launch/ScanFormatFragment")
class ScanFormatFragment: AbstractFragment<FragmentScanFormatBinding>() {

    /**
     * Lazy, so the view model is created on first use and scoped to this fragment; tab setup and
     * list setup then read the same instance.
     */
    private val viewModel: ScanFormatViewModel by lazy {
        ViewModelProvider(this).get(ScanFormatViewModel::class.java)
    }

    /**
     * Holds the running tip animation so it can be cancelled when the member state changes or the
     * fragment is destroyed; null while no tip animates.
     */
    private var animation: Animation? = null
    private var adapter: ScanFormatAdapter? = null

    override fun initView() {
        StatusBarUtils.setStatusBarMode(activity, true)
        ToolbarUtils.fitStatusBarHeight(requireContext(), binding.viewStatusBar)
        binding.tvAppName.text = AppUtils.getAppName()

        setupTabLayout()
        setupRecyclerView()
        binding.layoutMember.setOnClickListener {
            openWebPage()
        }
    }

    override fun initData() {
        BusUtils.observe("event_refresh_is_member", this, Observer<Int> {
            handleMemberState(it)
        })
    }

    private fun setupRecyclerView() {
        adapter = ScanFormatAdapter(viewModel.formats, false, binding.rvTool)
        binding.rvTool.adapter = adapter
        binding.rvTool.setHasFixedSize(true)
    }

    private fun setupTabLayout() {
        viewModel.addTabs(binding.tabLayout)
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                val layoutManager = binding.rvTool.layoutManager as LinearLayoutManager
                layoutManager.run {
                    // The tab index is used directly as the list position, so tab order must match
                    // the order of formats. A null tab falls back to 0, and offset 0 puts
                    // the item at the top.
                    scrollToPositionWithOffset(tab?.position?: 0, 0)
                }
            }

            // Same as reselection: the tab index is used directly as the list position.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val layoutManager = binding.rvTool.layoutManager as LinearLayoutManager
                layoutManager.run {
                    scrollToPositionWithOffset(tab?.position?: 0, 0)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        // View.setOnScrollChangeListener needs API 23, so on older devices scrolling the list
        // leaves the tab indicator where it was.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 列表滚动时同步选中对应的Tab
            binding.rvTool.setOnScrollChangeListener { _, _, _, _, _ ->
                val layoutManager = binding.rvTool.layoutManager as LinearLayoutManager
                // The first visible item index becomes the tab position; for example, scrolling
                // until item 3 is at the top highlights tab 3.
                binding.tabLayout.setScrollPosition(layoutManager.findFirstVisibleItemPosition(), 0F, true)
            }
        }
    }

    private fun openWebPage() {
        val intent = Intent(requireContext(), NormalWebViewActivity::class.java)
        // The entrance parameter is joined with "?", so the member page URL is expected to carry
        // no query of its own.
        intent.putExtra("htmlUrl", "${MemberManager.getMemberPageUrl()}?entrance=我的页-会员入口")
        intent.putExtra("showTitle", false)
        intent.putExtra("isFullScreen", true)
        startActivity(intent)
    }

    /**
     * A value of 0 shows the tip and starts its animation; any other value hides the tip and drops
     * the animation.
     */
    private fun handleMemberState(isMember: Int) {
        if(isMember == 0) {
            binding.tvMemberTip.visible()
            createTipAnimation()
        } else {
            setGone(binding.tvMemberTip)
            animation?.cancel()
            animation = null
        }
    }

    private fun createTipAnimation() {
        // Moves the tip from its place to 20 px lower on the Y axis; X does not change.
        animation = TranslateAnimation(0f, 0f, 0f, 20f)
        animation?.duration = 1000
        animation?.interpolator = PathInterpolatorCompat.create(0.5f, 0f)
        // With reverse and infinite repeat, the tip moves down over 1000 ms and back up over 1000
        // ms until cancel is called.
        animation?.repeatMode = Animation.REVERSE
        animation?.repeatCount = Animation.INFINITE
        binding.tvMemberTip.startAnimation(animation)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return inflateBinding(inflater, container)
    }

    protected fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScanFormatBinding {
        // The container is not passed, so the root view is inflated without parent layout params.
        return FragmentScanFormatBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        animation?.cancel()
        animation = null
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or else looks it up in the current view and caches it only when
     * found; gives null while the fragment has no view.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: run {
            view?.findViewById<View>(id)?.also { viewCache[id] = it }
        }
    }

    /**
     * Cached views belong to the view hierarchy being destroyed, so the cache is cleared to keep a
     * recreated view from returning them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
