package com.netease.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of fragment_container_layout; FragmentContainerActivity places its fragment inside it.
 */
public class RootView extends FrameLayout {

    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
