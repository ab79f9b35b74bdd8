// Stand-in for the swipe-menu RecyclerView of the SwipeRecyclerView library (com.netease.recyclerview.swipe, not served):
// the list that holds SwipeMenuLayout rows.
package com.netease.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
