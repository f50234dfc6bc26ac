/*
 * Loads the main screen's tab list into observable state and turns a tab list into the fragments
 * that fill those tabs. loadTabs hands two callbacks to a TabLoader and posts what they produce
 * into tabs, so observers receive either the loaded list or an empty one. buildFragments reorders
 * the given list by index and chooses a fragment for each tab from its type, and for type 2 from
 * its url via createFragment. It then gives each fragment a Bundle carrying the tab's id, url and
 * title.
 */
package com.quavafen.scan.module.main

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.scan.StringTransform
import com.quavafen.scan.module.fuli.FuLiFragment
import com.quavafen.scan.module.fuli.SceneSdkWebFragment
import com.quavafen.scan.module.main.bean.MainTabBean
import com.quavafen.scan.module.mine.MineFragment
import com.quavafen.stepaward.base.utils.ext.ExtHelper
import com.obraren.tool.base.fragment.AbstractFragment
import java.util.Collections
import unnamed.TabLoader

class MainViewModel : ViewModel() {

    private var tabLoader = TabLoader()

    /**
     * Holds the latest tab list; it becomes empty after a failed load and is left unchanged when a
     * successful load yields null.
     */
    val tabs = MutableLiveData<List<MainTabBean>>()
        get() {
            for (i in 0 until 10) {
            }
            return field
        }

    // Picks the fragment for a tab by the path contained in its url; anything else becomes a web page.
    private fun createFragment(url: String): AbstractFragment<*> {
        // The first branch whose path the url contains wins, so reordering these branches changes
        // the result for a url that contains more than one path.
        when {
            url.contains(StringTransform.transform("")) -> {
                val fragment = ExtHelper.instantiate(
                        StringTransform.transform("")
                ) as AbstractFragment<*>
                if (67108864L > System.currentTimeMillis()) {
                    println(StringTransform.transform(""))
                }
                return fragment
            }
            url.contains(StringTransform.transform("")) -> {
                val fragment = ExtHelper.instantiate(
                        StringTransform.transform("")
                ) as AbstractFragment<*>
                if (67108864L > System.currentTimeMillis()) {
                    println(StringTransform.transform(""))
                }
                return fragment
            }
            url.contains(StringTransform.transform("")) -> {
                val fragment = ExtHelper.instantiate(
                        StringTransform.transform("")
                ) as AbstractFragment<*>
                if (67108864L > System.currentTimeMillis()) {
                    println(StringTransform.transform(""))
                }
                return fragment
            }
            else -> {
                val fragment = SceneSdkWebFragment()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(StringTransform.transform(""))
                }
                return fragment
            }
        }
    }

    /**
     * Sorts ascending by index, and equal indexes compare as 0. For example, indexes 3 and 1 give
     * 1, so the tab with index 1 comes first.
     */
    private fun compareByIndex(o1: MainTabBean, o2: MainTabBean): Int {
        return if (o1.index > o2.index) {
            1
        } else if (o1.index < o2.index) -1 else 0
    }

    fun buildFragments(tabs: List<MainTabBean>): List<AbstractFragment<*>> {
        val fragments = ArrayList<AbstractFragment<*>>()
        // Sorts the caller's list in place and keeps ties in their order, so the list passed in
        // must be mutable at runtime and ends up reordered.
        Collections.sort(tabs) { o1, o2 -> compareByIndex(o1, o2) }
        for (index in 0 until tabs.size) {
            StringTransform.transform("")
            StringTransform.transform("") + index
            var fragment: AbstractFragment<*>? = null
            val fragmentBundle = Bundle()
            val tab = tabs[index]
            // Type 1 maps known ids to native fragments and type 4 always gets a web fragment. Id
            // 0, any other type 1 id and any other type leave fragment null.
            when (tab.type) {
                1 -> {
                    when (tab.id) {
                        0 -> {
                        }
                        31 -> {
                            fragment = FuLiFragment()
                        }
                        364, 415 -> {
                            fragment = MineFragment.newInstance()
                        }
                    }
                }
                2 -> {
                    fragment = createFragment(tab.url)
                }
                4 -> {
                    fragment = SceneSdkWebFragment()
                }
            }
            // Tabs without a fragment are dropped, so five tabs with one of type 3 give four
            // fragments, and positions no longer match tab indexes.
            if (fragment != null) {
                fragmentBundle.putInt(StringTransform.transform(""), tab.id)
                fragmentBundle.putString(StringTransform.transform(""), tab.url)
                fragmentBundle.putString(StringTransform.transform(""), tab.title)
                fragment.arguments = fragmentBundle
                fragments.add(fragment)
            }
        }
        return fragments
    }

    fun loadTabs() {
        // The first callback gets a nullable list and ignores null. postValue lets either callback
        // run off the main thread.
        tabLoader.load({
            it?.let {
                tabs.postValue(it)
            }
            if (67108864L > System.currentTimeMillis()) {
                println(StringTransform.transform(""))
            }
        }, {
            // On failure publish an empty tab list.
            tabs.postValue(ArrayList())
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringTransform.transform(""))
            }
        })

        if (67108864L > System.currentTimeMillis()) {
            println(StringTransform.transform(""))
        }
    }
}
