/*
 * Draws a white speech bubble behind a RelativeLayout's children: a rounded box plus a triangular
 * leg on one side. setBubbleParams picks the side and the leg position. applyPadding reserves the
 * leg's depth as padding on that side only, so children stay inside the box while onDraw draws the
 * leg in that strip. onDraw builds the box from the current padding, so padding and orientation
 * must agree; setBubbleParams keeps them in step by calling applyPadding before invalidate.
 */
package com.netease.lottery.competition.details.fragments.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * The bubble behind {@link BubblePopupWindow}'s content: a rounded box with a leg on one side,
 * the leg placed {@code position} pixels along that side (kept inside the rounded box).
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }

    /**
     * These values are in dp and are scaled by density when used. LEG is both the leg's depth and
     * half the width of its base.
     */
    private static final float LEG = 8f;
    private static final float RADIUS = 6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
    private float position = 0f;

    public BubbleRelativeLayout(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        // A ViewGroup skips onDraw by default, so without this the bubble would not be drawn.
        setWillNotDraw(false);
        applyPadding();
    }

    public void setBubbleParams(BubbleLegOrientation orientation, float position) {
        this.orientation = orientation;
        this.position = position;
        applyPadding();
        invalidate();
    }

    private void applyPadding() {
        int leg = (int) (LEG * density);
        // With NONE all paddings are 0 and the box fills the view.
        setPadding(orientation == BubbleLegOrientation.LEFT ? leg : 0, orientation == BubbleLegOrientation.TOP ? leg : 0,
                orientation == BubbleLegOrientation.RIGHT ? leg : 0, orientation == BubbleLegOrientation.BOTTOM ? leg : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float leg = LEG * density;
        float w = getWidth();
        float h = getHeight();
        RectF box = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        path.reset();
        path.addRoundRect(box, RADIUS * density, RADIUS * density, Path.Direction.CW);
        // The leg is clamped so its base stays on the side. At density 2, leg is 16; on a box from
        // 0 to 200, a position of 5 becomes 16 and a position of 300 becomes 184.
        float x = Math.max(box.left + leg, Math.min(box.right - leg, position));
        float y = Math.max(box.top + leg, Math.min(box.bottom - leg, position));
        switch (orientation) {
            case TOP:
                // The tip reaches the view's edge and the base sits on the box edge, so the
                // triangle fills the padding strip.
                path.moveTo(x - leg, box.top); path.lineTo(x, 0); path.lineTo(x + leg, box.top);
                break;
            case BOTTOM:
                path.moveTo(x - leg, box.bottom); path.lineTo(x, h); path.lineTo(x + leg, box.bottom);
                break;
            case LEFT:
                path.moveTo(box.left, y - leg); path.lineTo(0, y); path.lineTo(box.left, y + leg);
                break;
            case RIGHT:
                path.moveTo(box.right, y - leg); path.lineTo(w, y); path.lineTo(box.right, y + leg);
                break;
            default:
        }
        path.close();
        // onDraw runs before the children are drawn, so the bubble lies beneath them.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
