/*
 * Feeds a ViewPager from a fragment list that the caller passes in through setFragments, so the
 * page count is the list size and page N is element N. The base adapter builds pages through
 * instantiateItem, which falls back to getItem, and destroyItem queues removals on the transaction
 * opened in the constructor. getItemPosition always answers POSITION_NONE and saveState keeps
 * nothing, so every data change re-instantiates all pages and no page state survives a restore.
 * setPrimaryItem records the visible fragment. releaseFragments tears down and drops the list,
 * after which the count is zero.
 */
package com.quavafen.scan.module.main.adapter;

import android.os.Build;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.quavafen.scan.StringTransform;
import com.obraren.tool.base.fragment.AbstractFragment;

import java.util.List;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The page the pager last made primary, or null when that page is not an AbstractFragment;
     * other classes read it directly.
     */
    public AbstractFragment<?> primaryFragment;

    /**
     * Opened once in the constructor and set to null by releaseFragments; destroyItem queues
     * removals on it.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * The adapter keeps a reference to the caller's list rather than a copy, so changes the caller
     * makes to that list show up in getCount and getItem.
     */
    private List<AbstractFragment<?>> fragments;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentTransaction = fm.beginTransaction();
    }

    /**
     * Calls onDestroy on each fragment in order. The first exception ends the loop and is
     * discarded, so later fragments skip onDestroy, but the list is emptied and dropped either
     * way. Because the list is cleared in place, the caller's own list also becomes empty.
     */
    public void releaseFragments() {
        if (this.fragments != null) {
            try {
                for (AbstractFragment fragment : this.fragments) {
                    fragment.onDestroy();
                }
            } catch (Exception e) {

            }

            this.fragments.clear();
            this.fragments = null;
            this.fragmentTransaction = null;
        }
        for (int i = 0; i < 10; i++) {}
    }

    public List<AbstractFragment<?>> getFragments() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
        return fragments;
    }

    /**
     * Stores the list as given; null is accepted and makes the count zero.
     */
    public void setFragments(List<AbstractFragment<?>> fragments) {
        this.fragments = fragments;
        if (Build.BRAND.equals(StringTransform.transform("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only queues the removal. The cast throws ClassCastException if the pager hands back
        // anything other than an AbstractFragment.
        this.fragmentTransaction.remove((AbstractFragment<?>) object);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            // Any exception thrown while the base adapter finishes the update is dropped, so a
            // failed update does not crash the pager.
            super.finishUpdate(container);
        } catch (Exception ignored) {
        }
        if (Build.BRAND.equals(StringTransform.transform("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
    }

    @Override
    public int getCount() {
        // With no list set, or after releaseFragments, the pager sees zero pages; a list of 4
        // fragments gives 4 pages.
        int count = this.fragments != null ? this.fragments.size() : 0;
        if (Build.BRAND.equals(StringTransform.transform("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            // A position outside 0 to size minus 1 throws IndexOutOfBoundsException from the list.
            Fragment fragment = fragments.get(position);
            for (int i = 0; i < 10; i++) {}
            return fragment;
        }
        for (int i = 0; i < 10; i++) {}
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base adapter reuses a fragment it already holds for this position and calls getItem
        // only when it holds none.
        Object item = super.instantiateItem(container, position);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.transform(""));
        }
        return item;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.transform(""));
        }
        // Returning null means the pager writes no fragment state.
        return null;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        primaryFragment = object instanceof AbstractFragment ? (AbstractFragment<?>) object : null;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.transform(""));
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        for (int i = 0; i < 10; i++) {}
        // Reports every page as gone, so each notifyDataSetChanged makes the pager destroy and
        // re-instantiate all pages instead of keeping any in place.
        return PagerAdapter.POSITION_NONE;
    }
}
