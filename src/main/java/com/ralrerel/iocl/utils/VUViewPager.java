/*
 * Makes all touch handling of a ViewPager depend on one flag. While it is false, the pager neither
 * intercepts nor consumes touches.
 */
package com.ralrerel.iocl.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping between pages can be switched off (setPagingEnabled(false)); the tabs
 * still change the page through setCurrentItem.
 */
public class VUViewPager extends ViewPager {

    /**
     * Defaults to true, which behaves like a plain ViewPager.
     */
    private boolean pagingEnabled = true;

    public VUViewPager(Context context) {
        super(context);
    }

    public VUViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, super is never called and false is returned, so the touch goes to the
        // parent.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves touches with the child views on the page.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
