/*
 * Lays out its children at the full width it is offered and at a height derived from a fixed
 * 270:110 width-to-height ratio, so the banner keeps the same shape on any screen width.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TopPictureViewHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 按照宽度和图片的宽高比例，自动处理自己的高度
 */

public class TopHeightFrameLayout extends FrameLayout {

    public TopHeightFrameLayout(Context context) {
        super(context);
    }

    public TopHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec's size whatever its mode, so an unspecified spec with
        // size 0 gives a height of 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 divided by 270/110 (about 2.4545) gives about 440; the int cast
        // drops the fraction.
        int height = (int) (width / getWHRatio());
        // Forcing an EXACTLY height makes every child measure against the derived height and
        // ignores the height the parent asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private float getWHRatio() {
        return (float) 270 / 110;   //宽:高
    }
}
