/*
 * Wraps ViewPager so touch interception can be switched off: while canScroll is false,
 * onInterceptTouchEvent always returns false and touches are left to child views. Only
 * interception is changed; onTouchEvent keeps the base behaviour, and scrolling starts enabled.
 */
package com.netease.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可通过 setCanScroll 关闭触摸事件拦截的 ViewPager
 */
public class H5ViewPager extends ViewPager {

    private boolean canScroll = true;

    public H5ViewPager(@NonNull Context context) {
        super(context);
    }

    public H5ViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only this method reads the flag, so a change takes effect from the next intercept check
        // on.
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

}
