package com.netease.lottery.base;

import android.os.Bundle;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Activity that the user can close by dragging its content right from the left edge.
 */
public class SwipeBackBaseActivity extends BaseActivity {
    /** Whether the swipe gesture may close this screen. */
    protected boolean swipeBackEnabled = true;
    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.attachToActivity(this);
        swipeBackLayout.setEnableGesture(swipeBackEnabled);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
        if (swipeBackLayout != null) swipeBackLayout.setEnableGesture(enable);
    }

    /** Turns the swipe gesture off for good. */
    public void disableSwipeBack() {
        setSwipeBackEnable(false);
    }
}
