/*
 * initData shows the loading view and observes the tab list in MainViewModel. It asks for a load
 * only when no list is held, so a recreated activity reuses the tabs the ViewModel kept. showTabs
 * hides the loading view and shows the error view for an empty list. Otherwise it builds the pager
 * from the ViewModel's fragments, adds one tab per entry and maps tab clicks to pages. Back
 * presses go first to the pager's current page.
 */
package com.quavafen.scan.module.main

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.scan.databinding.ActivityMainBinding
import com.quavafen.scan.module.main.adapter.MainSectionsPagerAdapter
import com.quavafen.scan.module.main.bean.MainTabBean

// The main page: the tabs of the tab list, their pages in the pager, the centre scan tab.
@Route(path = "/main/MainPage")
class MainActivity : AbstractActivity<ActivityMainBinding>() {
    private var pagerAdapter: MainSectionsPagerAdapter? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(inflater)

    override fun initData() {
        binding.loadingView.root.visibility = View.VISIBLE
        val viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        viewModel.tabs.observe(this) { showTabs(viewModel, it) }
        // Checked after observe: a held list is delivered to the new observer at once, so loading
        // again would only repeat the work.
        if (viewModel.tabs.value == null) {
            viewModel.loadTabs()
        }
    }

    private fun showTabs(viewModel: MainViewModel, tabs: List<MainTabBean>) {
        binding.loadingView.root.visibility = View.GONE
        // An empty list shows the error view and leaves the pager without an adapter.
        if (tabs.isEmpty()) {
            binding.errorView.root.visibility = View.VISIBLE
            return
        }
        val adapter = MainSectionsPagerAdapter(supportFragmentManager)
        adapter.setFragments(viewModel.buildFragments(tabs))
        binding.viewPager.adapter = adapter
        pagerAdapter = adapter
        val tabView = binding.tabView
        // One tab per entry, so tab positions match indices in tabs.
        repeat(tabs.size) { tabView.addTab(tabView.newTab()) }
        tabView.setFragmentAdapter(adapter)
        tabView.bindTabs(tabs)
        // The centre tab is the scan button and has no page, so later pages sit one place left of their tabs.
        tabView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting the centre tab leaves the current page unchanged.
                if (!tabs[tab.position].isCenter) {
                    // Counts the non-centre tabs before the chosen one: with tabs A, B, centre, C,
                    // D, choosing C at position 3 counts 2 and shows page 2.
                    binding.viewPager.currentItem = (0 until tab.position).count { !tabs[it].isCenter }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabView.preloadTabIcons(tabs)
    }

    override fun onBackPressed() {
        // A page that returns true has handled the press; with no adapter, no current page, or
        // false, the default handling runs.
        if (pagerAdapter?.primaryFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
