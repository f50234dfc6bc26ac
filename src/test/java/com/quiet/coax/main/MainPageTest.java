/*
 * Robolectric tests for MainActivity's bottom tabs and view pager, and for
 * MainViewModel.buildFragments. openMainPage routes through ARouter, builds MainActivity from the
 * recorded intent and idles the looper, so the tab list has loaded before the binding is read. The
 * bar has four tabs over a three-page pager. The centre tab has no page and starts the camera
 * instead, so tab 3 maps to pager item 2. Tab names and icons are read from the custom view
 * inflated into each tab.
 */
package com.quiet.coax.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.image.scanner.ScanCameraActivity;
import com.obraren.bean.ScanItemBean;
import com.obraren.tool.base.fragment.AbstractFragment;
import com.quavafen.scan.R;
import com.quavafen.scan.databinding.ActivityMainBinding;
import com.quavafen.scan.module.fuli.FuLiFragment;
import com.quavafen.scan.module.fuli.SceneSdkWebFragment;
import com.quavafen.scan.module.main.MainActivity;
import com.quavafen.scan.module.main.MainViewModel;
import com.quavafen.scan.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.scan.module.main.bean.MainTabBean;
import com.quavafen.scan.module.mine.MineFragment;
import com.quiet.coax.AppTestBase;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ScanItemHandler;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest extends AppTestBase {
    /**
     * Text colour of the selected tab's name, compared as a packed int.
     */
    private static final int SELECTED = Color.parseColor("#4B74FF");

    private static ActivityMainBinding openMainPage() {
        ARouter.getInstance().build("/main/MainPage").navigation();
        // The route only records the intent; building the activity from it passes its extras
        // along.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowMainLooper().idle();
        return main.getBinding();
    }

    private static TextView tabName(ActivityMainBinding b, int i) {
        return b.tabView.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
    }

    private static ImageView tabIcon(ActivityMainBinding b, int i) {
        return b.tabView.getTabAt(i).getCustomView().findViewById(R.id.tab_icon);
    }

    @Test
    public void mainPageShowsTabsAndFirstPageAndScanTabOpensCamera() throws Exception {
        ActivityMainBinding b = openMainPage();
        // After loading, neither the loading view nor the error view is shown.
        assertEquals(View.GONE, b.loadingView.getRoot().getVisibility());
        assertEquals(View.GONE, b.errorView.getRoot().getVisibility());
        assertEquals(4, b.tabView.getTabCount());
        // The centre tab's title is empty.
        assertEquals(Arrays.asList("福利", "活动", "", "我的"),
                Arrays.asList(tabName(b, 0).getText().toString(), tabName(b, 1).getText().toString(),
                        tabName(b, 2).getText().toString(), tabName(b, 3).getText().toString()));
        MainSectionsPagerAdapter pages = (MainSectionsPagerAdapter) b.viewPager.getAdapter();
        assertEquals(3, pages.getCount());
        // primaryFragment is the page the adapter last made primary. It must be resumed and have a
        // view, not just be created.
        assertTrue(pages.primaryFragment instanceof FuLiFragment);
        assertTrue(pages.primaryFragment.isResumed() && pages.primaryFragment.getView() != null);
        for (int i = 0; i < 4; i++) {
            // Up to 300 rounds of 10 ms, about 3 s per tab, before the icon must be a GifDrawable.
            for (int t = 0; t < 300 && tabIcon(b, i).getDrawable() == null; t++) {
                Thread.sleep(10); // Glide decodes off the main thread
                shadowMainLooper().idle();
            }
            assertTrue(tabIcon(b, i).getDrawable() instanceof GifDrawable);
        }
        // the centre tab has no title: its word is on the icon it shows
        try (InputStream scanArt = RuntimeEnvironment.getApplication().getAssets().open("tab_scan.gif")) {
            // duplicate().rewind() reads the drawable's buffer from its start without moving the
            // original's position. ByteBuffer equality compares the remaining bytes, so this
            // checks that the decoded source is the whole tab_scan.gif asset.
            assertEquals(ByteBuffer.wrap(scanArt.readAllBytes()),
                    ((GifDrawable) tabIcon(b, 2).getDrawable()).getBuffer().duplicate().rewind());
        }

        // A click on the centre tab stores a new ScanItemBean as the last item and starts
        // ScanCameraActivity. A second click right after starts nothing.
        ScanItemBean before = ScanItemHandler.INSTANCE.getLastItem();
        b.tabView.getTabAt(2).getCustomView().performClick();
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertNotNull(ScanItemHandler.INSTANCE.getLastItem());
        assertNotSame(before, ScanItemHandler.INSTANCE.getLastItem());
        b.tabView.getTabAt(2).getCustomView().performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void switchingTabsShowsItsPageAndRecolours() {
        ActivityMainBinding b = openMainPage();
        // Only the selected tab's name takes the colour.
        assertEquals(SELECTED, tabName(b, 0).getCurrentTextColor());
        assertNotEquals(SELECTED, tabName(b, 3).getCurrentTextColor());
        // Tab 3 is pager item 2 because the centre tab has no page; tab 1 stays item 1.
        b.tabView.getTabAt(3).select();
        shadowMainLooper().idle();
        assertEquals(2, b.viewPager.getCurrentItem());
        assertTrue(((MainSectionsPagerAdapter) b.viewPager.getAdapter()).primaryFragment instanceof MineFragment);
        assertEquals(SELECTED, tabName(b, 3).getCurrentTextColor());
        assertNotEquals(SELECTED, tabName(b, 0).getCurrentTextColor());
        b.tabView.getTabAt(1).select();
        shadowMainLooper().idle();
        assertEquals(1, b.viewPager.getCurrentItem());
        assertEquals(SELECTED, tabName(b, 1).getCurrentTextColor());
        assertNotEquals(SELECTED, tabName(b, 3).getCurrentTextColor());
    }

    /**
     * Sets only id, index and type, plus a title of "t" and the id, and an empty url.
     */
    private static MainTabBean tab(int id, int index, int type) {
        MainTabBean tab = new MainTabBean();
        tab.setId(id);
        tab.setIndex(index);
        tab.setType(type);
        tab.setTitle("t" + id);
        tab.setUrl("");
        return tab;
    }

    @Test
    public void buildFragmentsSortsByIndexAndPicksThePagePerTypeAndId() {
        // Five tabs are given out of index order. buildFragments sorts the passed list in place by
        // index, so indexes 0..4 give ids 31, 100, 0, 5, 364. Only three of the five yield pages,
        // in that sorted order: FuLi, SceneSdkWeb, Mine.
        List<MainTabBean> tabs = new ArrayList<>(Arrays.asList(
                tab(364, 4, 1), tab(100, 1, 4), tab(0, 2, 1), tab(31, 0, 1), tab(5, 3, 3)));
        List<AbstractFragment<?>> fragments = new MainViewModel().buildFragments(tabs);
        List<Integer> ids = new ArrayList<>();
        for (MainTabBean t : tabs) ids.add(t.getId());
        assertEquals(Arrays.asList(31, 100, 0, 5, 364), ids);
        assertEquals(3, fragments.size());
        assertTrue(fragments.get(0) instanceof FuLiFragment);
        assertTrue(fragments.get(1) instanceof SceneSdkWebFragment);
        assertTrue(fragments.get(2) instanceof MineFragment);
    }

    @Test
    public void failedTabLoadShowsTheErrorView() {
        Utils.init(new Application()); // an app without a context: the tab list cannot be read
        try {
            ActivityMainBinding b = openMainPage();
            assertEquals(View.VISIBLE, b.errorView.getRoot().getVisibility());
            // The failed load shows the error view, hides the loading view and adds no tabs.
            assertEquals(View.GONE, b.loadingView.getRoot().getVisibility());
            assertEquals(0, b.tabView.getTabCount());
        } finally {
            // Restores the real application so later tests get a working Utils context.
            Utils.init(RuntimeEnvironment.getApplication());
        }
    }
}
