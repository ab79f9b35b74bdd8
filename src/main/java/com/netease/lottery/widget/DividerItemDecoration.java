/*
 * Draws solid-color bars between RecyclerView items laid out vertically or horizontally.
 * getItemOffsets reserves dividerSize pixels below or to the right of every item, and onDraw
 * paints a rectangle into that gap for each attached child, choosing drawVertical or
 * drawHorizontal by orientation. The constructors differ only in how bars are inset from the list
 * edges: no inset, one padding at both ends, or separate start and end insets.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * When non-null, these replace padding at the left and right ends of vertical bars; horizontal
     * bars use only padding.
     */
    private Integer startInset = null;
    private Integer endInset = null;
    private int padding;
    private int dividerSize;
    private int orientation;
    /**
     * One Rect is reused for every bar, so drawing allocates no Rect per child.
     */
    private Rect bounds = new Rect(0, 0, 0, 0);
    private boolean showLastDivider = false;
    private Paint paint = new Paint();


    /**
     * Orientation is checked first, so an invalid value throws before any other field is set;
     * padding stays 0 with this constructor.
     */
    public DividerItemDecoration(Context context, int orientation, int colorResId, int dividerSize, boolean showLastDivider) {
        this.setOrientation(orientation);
        this.dividerSize = dividerSize;
        this.showLastDivider = showLastDivider;
        paint.setColor(context.getResources().getColor(colorResId));

    }

    public DividerItemDecoration(Context context, int orientation, int colorResId, int dividerSize, int padding, boolean showLastDivider) {
        this.setOrientation(orientation);
        this.dividerSize = dividerSize;
        this.padding = padding;
        this.showLastDivider = showLastDivider;
        paint.setColor(context.getResources().getColor(colorResId));
    }

    public DividerItemDecoration(Context context, int orientation, int colorResId, int dividerSize, int startInset, int endInset, boolean showLastDivider) {
        this.setOrientation(orientation);
        this.dividerSize = dividerSize;
        this.startInset = startInset;
        this.endInset = endInset;
        this.showLastDivider = showLastDivider;
        paint.setColor(context.getResources().getColor(colorResId));
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Example: parent paddingLeft 16 and startInset 24 give left 40; with no insets and
        // padding 8, left is 24.
        final int left = parent.getPaddingLeft() + (this.startInset == null ? this.padding : this.startInset);
        final int right = parent.getWidth() - parent.getPaddingRight() - (this.endInset == null ? this.padding : this.endInset);

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar fills the gap opened by getItemOffsets: child bottom 200, bottomMargin 8 and
            // dividerSize 2 give a bar from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + this.dividerSize;
            bounds.set(left, top, right, bottom);
            // When showLastDivider is false, the last attached child gets no divider. When it is
            // true, every child gets one.
            if (!showLastDivider) {
                if (i < childCount - 1) {
                    c.drawRect(bounds, paint);
                }
            } else {
                c.drawRect(bounds, paint);
            }
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // The bar is shortened by padding at top and bottom, and every attached child gets one,
        // the last included, whatever showLastDivider holds.
        final int top = parent.getPaddingTop() + this.padding;
        final int bottom = parent.getHeight() - parent.getPaddingBottom() - this.padding;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + this.dividerSize;
            bounds.set(left, top, right, bottom);
            c.drawRect(bounds, paint);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            this.drawVertical(c, parent);
        } else {
            this.drawHorizontal(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, this.dividerSize);
        } else {
            outRect.set(0, 0, this.dividerSize, 0);
        }
    }
}
