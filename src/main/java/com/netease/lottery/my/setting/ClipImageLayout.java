/*
 * Stacks a ClipZoomImageView under a ClipImageBorderView, both filling the layout. The layout
 * passes the bitmap in, returns the clipped result, and forwards padding and screen sizes to its
 * children.
 */
package com.netease.lottery.my.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout {
    private ClipZoomImageView zoomImageView;
    private ClipImageBorderView borderView;
    private int horizontalPadding;

    /**
     * Only the constructor that takes attributes exists, which is the one layout inflation calls.
     */
    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        zoomImageView = new ClipZoomImageView(context);
        borderView = new ClipImageBorderView(context);

        LayoutParams scrollParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(zoomImageView, scrollParams);
        // Added second, so the circle overlay draws on top of the image.
        this.addView(borderView, scrollParams);
        // Converts dp to pixels, but the field still holds 0 at this point, so both children start
        // with a padding of 0.
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                horizontalPadding, getResources().getDisplayMetrics());
        zoomImageView.setHorizontalPadding(horizontalPadding);

        borderView.setHorizontalPadding(horizontalPadding);
    }

    public Bitmap getClippedBitmap() {
        // The clip itself is done by ClipZoomImageView.
        return zoomImageView.clip();
    }

    public void setBitmap(Bitmap bitmap) {
        zoomImageView.setImageBitmap(bitmap);
    }

    /**
     * Takes pixels directly; unlike the constructor, no dp conversion is done here.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        borderView.setHorizontalPadding(horizontalPadding);
        zoomImageView.setHorizontalPadding(horizontalPadding);
    }

    public void setScreenWidth(int screenWidth) {
        borderView.setScreenWidth(screenWidth);
    }

    public void setScreenHeight(int screenHeight) {
        borderView.setScreenHeight(screenHeight);
    }
}
