package com.netease.lottery.widget.Segment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text drawn in the link colour without underline; the caller supplies onClick.
 */
public abstract class LinkClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
