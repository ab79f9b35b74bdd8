/*
 * Keeps an AppBarLayout collapsing back instead of resting expanded. Flings are swallowed, every
 * stop of a nested scroll collapses it with animation, and lifting a finger on the bar itself
 * schedules a collapse half a second later, replacing any collapse still pending.
 */
package com.netease.lottery.my;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {
    AppBarLayout appBarLayout;


    public AppBarLayoutOverScrollViewBehavior() {
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Returning true reports the fling as consumed, so the bar is never flung open or shut.
        return true;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        // Collapse is requested at the end of every nested scroll, whatever position the scroll
        // left.
        abl.setExpanded(false, true);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the behavior.
     */
    Handler handler = new Handler();
    Runnable collapseRunnable = new Runnable() {
        @Override
        public void run() {
            if (appBarLayout != null) {
                appBarLayout.setExpanded(false, true);
            }
        }
    };

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Kept for the delayed runnable, which reads it after the touch has ended.
            appBarLayout = child;
            // Removing first keeps at most one collapse queued, so a new release restarts the 500
            // ms wait.
            handler.removeCallbacks(collapseRunnable);
            handler.postDelayed(collapseRunnable, 500);
        }
        return super.onTouchEvent(parent, child, ev);
    }
}
