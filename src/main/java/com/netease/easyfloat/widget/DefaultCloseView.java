package com.netease.easyfloat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of default_close_layout: the area shown while dragging that closes the floating window.
 */
public class DefaultCloseView extends FrameLayout {

    public DefaultCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
