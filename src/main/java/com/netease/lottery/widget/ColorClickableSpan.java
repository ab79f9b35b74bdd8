package com.netease.lottery.widget;

/**
 * {@link ColoredClickableSpan} without a context (the application's is used); no underline unless
 * asked for.
 */
public abstract class ColorClickableSpan extends ColoredClickableSpan {

    public ColorClickableSpan(int color) {
        this(color, false);
    }

    public ColorClickableSpan(int color, boolean underlined) {
        super(null, color, underlined);
    }
}
