/*
 * ViewPager that passes its own scroll offsets, and taps that other code reports to it, on to
 * optional listeners. It never intercepts touches, so child views receive them first. Scroll
 * changes are forwarded after the base class has handled them. Taps arrive only when some other
 * code calls notifyTap, as the image adapter's single-tap handler does.
 */
package com.netease.lottery.scheme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {

    private OnScrollChangedListener scrollChangedListener;
    /**
     * Public as well as settable through setClickListener; while it is null, notifyTap does
     * nothing.
     */
    public OnTapListener clickListener;

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onViewScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    public void setClickListener(OnTapListener listener) {
        this.clickListener = listener;
    }

    public void notifyTap(){
        if(clickListener != null){
            clickListener.onTap();
        }
    }

    public interface OnTapListener{
        void onTap();
    }

    public interface OnScrollChangedListener{
        void onViewScrolled(ViewPager pager,int l, int t, int oldl, int oldt);
    }

    // 从不拦截触摸事件，交由子视图处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
