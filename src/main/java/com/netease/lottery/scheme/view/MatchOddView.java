/*
 * FrameLayout subclass with no behaviour; its protected constructor passes a null context.
 */
package com.netease.lottery.scheme.view;

import android.widget.FrameLayout;

public class MatchOddView extends FrameLayout {

    protected MatchOddView() {
            super(null);
    }
}
