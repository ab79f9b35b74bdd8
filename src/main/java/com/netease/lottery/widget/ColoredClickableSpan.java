/*
 * Base click span that colors and optionally underlines its text, leaving onClick to subclasses.
 * The color is read from a resource id on every draw through getContext, which falls back to
 * Lottery.getContext() when no context was given.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.netease.loginapi.R;
import com.netease.lottery.app.Lottery;

/**
 * 支持颜色的 ClickableSpan
 */
public abstract class ColoredClickableSpan extends ClickableSpan {

    Context context;
    int color;
    boolean underlined;

    /**
     * @param color      传入颜色的资源 id，为 0 时使用白色
     * @param underlined 是否显示下划线
     */
    public ColoredClickableSpan(Context context, int color, boolean underlined) {
        this.context = context;
        this.color = color;
        this.underlined = underlined;
    }

    public Context getContext() {
        return context != null ? context : Lottery.getContext();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // A resource id of 0 means no color was chosen, so R.color.white is used instead.
        if (color != 0) {
            ds.setColor(getContext().getColor(color));
        } else {
            ds.setColor(getContext().getColor(R.color.white));
        }
        ds.setUnderlineText(underlined);
    }
}
