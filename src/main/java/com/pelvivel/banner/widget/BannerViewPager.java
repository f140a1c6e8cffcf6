/*
 * ViewPager whose swipe handling can be switched off through setScrollable; it scrolls by default.
 */
package com.pelvivel.banner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {
  private boolean mScrollable = true;
  
  public BannerViewPager(Context context) {
    super(context);
  }
  
  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public boolean onTouchEvent(MotionEvent event) {
    // When scrolling is disabled, both touch handling and interception return false, so the touch
    // events reach neither the pager nor its own handling. Page changes made in code do not read
    // this flag.
    return this.mScrollable ? super.onTouchEvent(event) : false;
  }
  
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return this.mScrollable ? super.onInterceptTouchEvent(event) : false;
  }
  
  public void setScrollable(boolean scrollable) {
    this.mScrollable = scrollable;
  }
}
