/*
 * FrameLayout subclass with no layout or behavior of its own; its only constructor is protected.
 */
package com.netease.lottery.new_scheme.view;

import android.widget.FrameLayout;

public class MatchOddView extends FrameLayout {

    protected MatchOddView() {
        super(null);
    }
}
