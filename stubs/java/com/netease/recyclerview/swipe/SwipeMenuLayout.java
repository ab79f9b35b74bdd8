// Stand-in for the swipe-menu row of the SwipeRecyclerView library (com.netease.recyclerview.swipe, not served): a row
// whose content is scrolled aside to show its menu, and scrolled back smoothly to close it.
package com.netease.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class SwipeMenuLayout extends FrameLayout {
    private final Scroller scroller;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public void smoothCloseMenu() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
