/*
 * A ViewPager that ignores swipe gestures: it never intercepts touches from its child pages and
 * takes every touch it receives without passing it to ViewPager, so pages change only through
 * calls such as setCurrentItem.
 */
package com.quavafen.scan.module.main.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.quavafen.scan.StringTransform;

public class NoSlideViewPager extends ViewPager {

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
        // Returning true without calling super swallows drags instead of scrolling the pages.
        return true;
    }

}
