/*
 * ViewPager for the image viewer that never intercepts touch events, so gestures reach the page
 * views first. ImageViewPagerAdapter casts its container to this class and calls onTapConfirmed on
 * a confirmed single tap on a page.
 */
package com.netease.lottery.new_scheme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {

  public interface ClickListener {
  }

  public interface OnScrollChangedListener {
  }

  public ImageViewPager(Context context) {
    super(context);
  }

  public ImageViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
  }

  // 不拦截触摸事件，交给子视图处理
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return false;
  }

  public void setClickListener(ClickListener clickListener) {
  }

  /**
   * ImageViewPagerAdapter calls this from a page's gesture detector on each confirmed single tap.
   */
  public void onTapConfirmed() {
  }
}
