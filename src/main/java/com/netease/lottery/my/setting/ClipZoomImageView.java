/*
 * Shows a bitmap through one Matrix that both gestures and the first fit edit, and each edit ends
 * in keepCovering, which clamps the matrix and applies it with setImageMatrix. On the first layout
 * after setImageBitmap, onLayout scales the picture to cover a centred square and then sets
 * fitted, so later layouts keep the user's moves. Pinch calls postScale around the fingers' focus
 * and drag calls postTranslate; clip then draws the view and cuts out the centre square.
 */
package com.netease.lottery.my.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture under the crop ring of {@link ClipImageBorderView}: it can be moved and pinch-zoomed but
 * always covers the ring (a circle of 150dp radius in the middle). {@link #clip()} returns the
 * square around that circle.
 */
public class ClipZoomImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final int radius;
    private int horizontalPadding;
    /**
     * False until onLayout has fitted the current bitmap; setImageBitmap clears it so each new
     * picture is fitted again.
     */
    private boolean fitted;

    public ClipZoomImageView(Context context) {
        super(context);
        // The MATRIX scale type is what lets setImageMatrix decide how the drawable is drawn.
        setScaleType(ScaleType.MATRIX);
        radius = ClipImageBorderView.dpToPx(context, 150);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovering();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance scrolled since the previous event, so they are
                // negated to make the picture follow the finger.
                matrix.postTranslate(-dx, -dy);
                keepCovering();
                return true;
            }
        });
    }

    /**
     * Only the first fit in onLayout reads this, so it takes effect only if set before the bitmap
     * is laid out.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitted = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable d = getDrawable();
        if (fitted || d == null || getWidth() == 0) return;
        // For example, radius 300px, width 1080 and padding 0 give side 1080; a 2000x1000 picture
        // gets scale max(0.54, 1.08) = 1.08, so it becomes 2160x1080, centred.
        float side = Math.max(2 * radius, getWidth() - 2 * horizontalPadding);
        float scale = Math.max(side / d.getIntrinsicWidth(), side / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        keepCovering();
        fitted = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so later move and up events still reach both
        // detectors.
        return true;
    }

    /** Scales up and moves the picture back so that it covers the whole crop square. */
    private void keepCovering() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        float side = 2f * radius;
        if (rect.width() < side || rect.height() < side) {
            float s = Math.max(side / rect.width(), side / rect.height());
            // Scaling about the view centre keeps the crop square in place; the rect is mapped
            // again because the scale moved its edges.
            matrix.postScale(s, s, getWidth() / 2f, getHeight() / 2f);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        float l = getWidth() / 2f - radius, t = getHeight() / 2f - radius;
        float dx = 0, dy = 0;
        // Each axis gets at most one shift: a gap at the left or top is closed first, else one at
        // the right or bottom. The rect is at least side wide here, so closing one gap cannot open
        // the other.
        if (rect.left > l) dx = l - rect.left; else if (rect.right < l + side) dx = l + side - rect.right;
        if (rect.top > t) dy = t - rect.top; else if (rect.bottom < t + side) dy = t + side - rect.bottom;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /** The square around the crop circle, as it shows on screen. */
    public Bitmap clip() {
        Bitmap full = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(full));
        // Capped by the view's shorter side so the cut stays inside the drawn bitmap.
        int side = Math.min(2 * radius, Math.min(getWidth(), getHeight()));
        return Bitmap.createBitmap(full, (getWidth() - side) / 2, (getHeight() - side) / 2, side, side);
    }
}
