/*
 * A ViewPager that can be set to ignore touch paging.
 */
package com.fenmetia.dyy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipe paging can be turned off; setCurrentItem still works.
 */
public class ExtendViewPager extends ViewPager {

    private boolean isScroll = true;

    public ExtendViewPager(Context context) {
        super(context);
    }

    public ExtendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, returning false passes the touch on and the pager never starts a
        // drag.
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because the pager doesn't intercept while paging is off, child pages still receive their
        // own taps and scrolls.
        return isScroll && super.onInterceptTouchEvent(ev);
    }
}
