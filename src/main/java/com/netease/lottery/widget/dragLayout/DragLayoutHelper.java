package com.netease.lottery.widget.dragLayout;

import android.view.View;

/**
 * Tells the drag layout whether the scrolling child is at its top (or absent), so that a drag
 * should move the header rather than scroll the child.
 */
public class DragLayoutHelper {

    public static boolean shouldDelegateTouch(View view) {
        return view == null || !view.canScrollVertically(-1);
    }

    public static boolean getScrollState(View view) {
        return shouldDelegateTouch(view);
    }
}
