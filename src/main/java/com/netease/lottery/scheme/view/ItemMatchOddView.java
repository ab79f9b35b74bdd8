/*
 * Empty FrameLayout subclass whose only constructor passes a null context.
 */
package com.netease.lottery.scheme.view;

import android.widget.FrameLayout;

public class ItemMatchOddView extends FrameLayout {

    protected ItemMatchOddView() {
        super(null);
    }
}
