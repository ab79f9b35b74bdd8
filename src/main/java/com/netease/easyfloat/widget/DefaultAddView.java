package com.netease.easyfloat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of default_add_layout: the area shown while dragging that adds the floating window.
 */
public class DefaultAddView extends FrameLayout {

    public DefaultAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
