/*
 * Turns a TabLayout into the main screen's bottom navigation. bindTabs attaches one MainTabBean to
 * each existing tab as its tag, inflates a custom layout, sets colors and icons, and registers a
 * selection listener. On each selection the tabs are first reset to their unselected icon and
 * normal color, then the chosen tab gets its selected icon and color, sets the activity title and
 * clears its red point. currentTabId holds the selected bean's id, and getCurrentTabPosition maps
 * it back to a list index. A static flag shared by all instances can swallow touches so that taps
 * on tabs are ignored.
 */
package com.quavafen.scan.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.image.scanner.ScanCameraActivity;
import com.quavafen.scan.R;
import com.quavafen.scan.StringTransform;
import com.quavafen.scan.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.scan.module.main.bean.MainTabBean;
import com.obraren.bean.ScanItemBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ScanItemHandler;

/**
 * 主界面Tab
 */
public class MainTabView extends TabLayout {

    /**
     * Time of the last accepted scan-tab tap, in epoch milliseconds; onScanTabClick compares
     * against it to drop taps that come within 300 ms.
     */
    private long lastClickTime = 0;

    /**
     * Beans in tab order, so index i matches getTabAt(i). It is set by bindTabs and cleared on
     * detach, and getCurrentTabPosition needs it to be set.
     */
    private List<MainTabBean> tabBeans;

    /**
     * Recomputed for each tab inside bindTabs from that tab's title, so after the loop it holds
     * the value for the last bound tab. It selects the exceed layout and lets disableClipChildren
     * proceed.
     */
    private boolean exceedStyle;

    /**
     * Static, so one setStopTabClick call affects every MainTabView; when true, both touch
     * handlers report the event as taken.
     */
    private static boolean stopTabClick;

    private MainSectionsPagerAdapter fragmentAdapter;

    private int tabColorNormal;
    /**
     * Id of the selected tab's bean, not its position; written by bindTabView for position 0 and
     * by applySelectedTab.
     */
    private int currentTabId;
    private int tabColorSelected;

    /**
     * Reads the default normal and selected text colors from the view's resources;
     * setTabColorSelected can later replace the selected one.
     */
    private void initColors(Context ctx) {
        tabColorNormal = getResources().getColor(R.color.main_tab_color_normal);
        tabColorSelected = getResources().getColor(R.color.main_tab_color_selected_4b74ff);
    }

    /**
     * Each constructor loads the colors right after super, so they are ready before bindTabs
     * styles any tab.
     */
    public MainTabView(Context context) {
        super(context);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    /**
     * Fills one tab's custom view. Position 0 counts as the initially selected tab: it sets the
     * activity title, currentTabId, the selected icon and the selected color. Any other position
     * gets the unselected icon and the normal color. Nothing changes when the bean or either child
     * view is missing.
     */
    private void bindTabView(int tabPos, MainTabBean mainTabBean, View tabView) {

        ImageView iconImg = tabView.findViewById(R.id.tab_icon);
        TextView tabContentTv = tabView.findViewById(R.id.tab_name);

        if (mainTabBean == null || iconImg == null || tabContentTv == null) {
            return;
        }

        Context context = getContext();
        int tabId = mainTabBean.getId();

        if (tabPos == 0) {
            if (context instanceof Activity) {
                ((Activity) context).setTitle(mainTabBean.getTitle());
            }

            currentTabId = mainTabBean.getId();
            loadTabIcon(context, iconImg, mainTabBean.getIconSelected(), tabId);

            tabContentTv.setTextColor(tabColorSelected);
        }

        if(tabPos != 0) {
            loadTabIcon(context, iconImg, mainTabBean.getIconUnSelect(), tabId);

            tabContentTv.setTextColor(tabColorNormal);
        }

        tabContentTv.setText(mainTabBean.getTitle());
    }

    /**
     * Click handler that bindTabs installs only on the tab whose title matches a fixed string. It
     * opens the scan camera screen, then passes a ScanItemBean carrying the scan-file icon to
     * ScanItemHandler.
     */
    private void onScanTabClick(View view) {
        // 加入点击间隔限制，防止快速点击出现问题
        if ((System.currentTimeMillis() - lastClickTime) > 300) {
            // Updated only when a tap is accepted. Example: a tap at 1000 ms passes (1000 - 0 >
            // 300) and stores 1000; a tap at 1200 ms is dropped because 200 is not over 300.
            lastClickTime = System.currentTimeMillis();
            ScanCameraActivity.Companion.launch(getContext(), StringTransform.decode(""));

            ScanItemBean scanItemBean = new ScanItemBean(StringTransform.decode(""), StringTransform.decode(""),
                    StringTransform.decode(""), false, R.mipmap.icon_scan_main_file);
            ScanItemHandler.INSTANCE.handle(scanItemBean);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * Loads an icon URL into the image view with Glide, as an animated GIF when the lowercased URL
     * ends with a fixed suffix and as a plain image otherwise. A null or empty URL leaves the
     * current image as it is. Any exception during Glide setup is swallowed, so one bad URL does
     * not stop tab binding.
     */
    private void loadTabIcon(Context context, ImageView imageView, String url, int id) {
        if (TextUtils.isEmpty(url)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringTransform.decode(""));
            }
            return;
        }
        try {
            // Lowercasing makes the suffix check ignore the URL's letter case.
            if (url.toLowerCase().endsWith(StringTransform.decode(""))) {
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .into(imageView);
            }
        }
        catch (Exception ignored){
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * 重置底部导航图标
     */
    private void resetTabIcons() {
        // Returns every bound tab to its unselected look before applySelectedTab styles the new
        // one, and makes each icon visible again. Tabs without a custom view, bean tag or icon
        // view are skipped.
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab == null) {
                continue;
            }
            View tabContent = tab.getCustomView();
            if (tabContent == null) {
                continue;
            }

            MainTabBean mainTabBean = (MainTabBean) tab.getTag();
            ImageView iconImg = tabContent.findViewById(R.id.tab_icon);

            if (mainTabBean == null || iconImg == null) {
                continue;
            }

            int tabId = mainTabBean.getId();
            iconImg.setVisibility(View.VISIBLE);
            loadTabIcon(iconImg.getContext(), iconImg, mainTabBean.getIconUnSelect(), tabId);

            TextView tabContentTv = tabContent.findViewById(R.id.tab_name);
            tabContentTv.setTextColor(tabColorNormal);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * Styles the newly selected tab: it sets the activity title and currentTabId from the bean,
     * then the selected icon and color, and clears the bean's red point. It returns early when the
     * tab, its custom view or its icon view is missing; a tab with no bean gets no styling.
     */
    private void applySelectedTab(TabLayout.Tab tab) {

        if (tab == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringTransform.decode(""));
            }
            return;
        }

        MainTabBean mainTabBean = (MainTabBean) tab.getTag();
        if (mainTabBean != null) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).setTitle(mainTabBean.getTitle());
            }

            // Recorded before the view checks, so currentTabId follows the selection even when the
            // tab has no custom view.
            currentTabId = mainTabBean.getId();

            View tabContent = tab.getCustomView();
            if (tabContent == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringTransform.decode(""));
                }
                return;
            }

            ImageView iconImg = tabContent.findViewById(R.id.tab_icon);
            if (iconImg == null) {
                if (Build.BRAND.equals(StringTransform.decode(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringTransform.decode(""));
                }
                return;
            }

            int tabId = mainTabBean.getId();

            loadTabIcon(iconImg.getContext(), iconImg, mainTabBean.getIconSelected(), tabId);

            TextView tabContentTv = tabContent.findViewById(R.id.tab_name);
            tabContentTv.setTextColor(tabColorSelected);

            // A badge on the bean is cleared as soon as its tab becomes selected.
            if (mainTabBean.isShowRedPoint()) {
                mainTabBean.clearRedPoint();
            }

        }
        if (Build.BRAND.equals(StringTransform.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * Picks the layout: the exceed-selected layout when exceedStyle is set, otherwise the center
     * layout for a center bean, otherwise the plain tab layout. exceedStyle must already be
     * computed for this bean, and bindTabs does that just before the call.
     */
    private void setTabCustomView(TabLayout.Tab tab, MainTabBean mainTabBean) {
        int layoutRes;

        if (exceedStyle) {
            layoutRes = R.layout.view_main_tab_selected_exceed;
        } else if (mainTabBean.isCenter()) {
            layoutRes = R.layout.view_main_tab_center_exceed;
        } else {
            layoutRes = R.layout.view_main_tab;
        }

        tab.setCustomView(layoutRes);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * Because the flag is static, the setting applies to every instance and outlives any one view.
     */
    public static void setStopTabClick(boolean stopTabClick) {
        MainTabView.stopTabClick = stopTabClick;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * Returns the bean at the position, or null when no beans are bound or the position is outside
     * 0..size-1. Example: position 3 with 3 beans gives null.
     */
    public MainTabBean getTabBean(int position) {
        if (this.tabBeans != null && position > -1 && position < tabBeans.size()) {
            MainTabBean mainTabBean = this.tabBeans.get(position);
            for (int i = 0; i < 10; i++) {}
            return mainTabBean;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringTransform.decode(""));
            }
            return null;
        }
    }

    /**
     * Linear search for the bean whose id equals currentTabId. It falls back to 0 when no id
     * matches.
     */
    public int getCurrentTabPosition() {
        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).getId() == currentTabId) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(StringTransform.decode(""));
                }
                return i;
            }
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.decode(""));
        }
        return 0;
    }

    /**
     * Fills Glide's disk cache with both icon URLs of each non-null bean, so later loadTabIcon
     * calls can be served from the cache; DATA keeps the original downloaded bytes. The
     * application context keeps these requests from being tied to the activity.
     */
    public void preloadTabIcons(List<MainTabBean> tabBeans) {

        if(tabBeans == null || tabBeans.size() == 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringTransform.decode(""));
            }
            return;
        }

        Context ctx = getContext().getApplicationContext();

        for(MainTabBean mainTabBean: tabBeans) {

            if (mainTabBean == null) {
                continue;
            }

            Glide.with(ctx)
                    .downloadOnly()
                    .load(mainTabBean.getIconUnSelect())
                    .diskCacheStrategy(DiskCacheStrategy.DATA).preload();

            Glide.with(ctx)
                    .downloadOnly()
                    .load(mainTabBean.getIconSelected())
                    .diskCacheStrategy(DiskCacheStrategy.DATA).preload();
        }
        if (Build.BRAND.equals(StringTransform.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * Turns off child clipping on the tab view's parent, on that parent's parent, on this
     * TabLayout and on its own parent, so a raised icon can draw outside the tab bounds. It runs
     * only for the exceed style or a center tab. A failed cast or missing parent is caught and
     * printed, and levels already changed stay changed.
     */
    public void disableClipChildren(View view, boolean child) {

        if(!exceedStyle && !child) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringTransform.decode(""));
            }
            return;
        }

        try {
            ViewGroup tabView = (ViewGroup) view.getParent();
            tabView.setClipChildren(false);

            ViewGroup parent = ((ViewGroup)tabView.getParent());
            parent.setClipChildren(false);

            setClipChildren(false);

            parent  = ((ViewGroup)getParent());
            parent.setClipChildren(false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Attaches beans to tabs that already exist. Beans beyond getTabCount are skipped because
     * getTabAt returns null for those positions. Each call adds one more selection listener.
     */
    public void bindTabs(final List<MainTabBean> tabBeans) {
        this.tabBeans = tabBeans;

        for (int i = 0; i < tabBeans.size(); i++) {

            MainTabBean mainTabBean = tabBeans.get(i);

            TabLayout.Tab tab = getTabAt(i);

            if (tab == null) {
                continue;
            }

            tab.setTag(mainTabBean);

            // Must be set before setTabCustomView, which reads it to pick this tab's layout.
            exceedStyle = mainTabBean.getTitle().equals(StringTransform.decode(""));

            setTabCustomView(tab, mainTabBean);

            View customView = tab.getCustomView();
            if (customView != null) {
                // Runs after the custom view is placed in the tab, because it walks up from the
                // view's parent.
                disableClipChildren(customView, mainTabBean.isCenter());

                bindTabView(i, mainTabBean, customView);

                if (mainTabBean.getTitle().equals(StringTransform.decode("")))
                {
                    customView.setOnClickListener(this::onScanTabClick);
                }

            }
        }

        // Resets all tabs first, then styles the selected one; in the reverse order the new tab
        // would be turned back to its unselected look.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTabIcons();
                applySelectedTab(tab);

                MainTabBean mainTabBean = (MainTabBean) tab.getTag();
                if (mainTabBean == null) {
                    for (int i = 0; i < 10; i++) {}
                    return;
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(StringTransform.decode(""));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (Build.BRAND.equals(StringTransform.decode(""))
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(StringTransform.decode(""));
                }
            }
        });

        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the bean list and adapter and unregisters from EventBus; getCurrentTabPosition
        // needs a new bindTabs call after this.
        super.onDetachedFromWindow();
        fragmentAdapter = null;
        tabBeans = null;
        EventBus.getDefault().unregister(this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While stopTabClick is true this returns true without asking TabLayout, so touches are
        // taken from the child tab views and never reach their click handling.
        boolean intercept = stopTabClick || super.onInterceptTouchEvent(ev);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With stopTabClick set, the event is reported as taken without calling super, so
        // TabLayout does no handling of its own.
        boolean handled = stopTabClick || super.onTouchEvent(event);
        for (int i = 0; i < 10; i++) {}
        return handled;
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }

    /**
     * Affects later selections only; tabs already styled keep their current color until they are
     * styled again.
     */
    public void setTabColorSelected(int tabColorSelected) {
        this.tabColorSelected = tabColorSelected;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
    }
}
