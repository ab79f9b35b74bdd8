/*
 * Shows one bitmap that the user can zoom and pan. baseMatrix fits the bitmap, with any rotation,
 * to the view width; suppMatrix holds the user's scale and translation; getImageViewMatrix
 * combines the two into the matrix handed to setImageMatrix. A bitmap set before the view has a
 * width is parked in pendingLayoutAction and applied by the next onLayout, which also refits
 * baseMatrix for the new size. Pans and zooms change only suppMatrix and are then pulled back or
 * centred by ensureInBounds, either at once or frame by frame through runnables that re-post
 * themselves until their duration runs out.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

/**
 * ImageView drawn through a matrix: the base fit (baseMatrix) is applied first, then the user's
 * zoom and pan (suppMatrix).
 */
public class ImageViewTouch extends ImageView {

    /**
     * Pairs a bitmap with a rotation in degrees so that sizes and the draw matrix can account for
     * quarter turns.
     */
    public static class RotatableBitmap {
        private Bitmap bitmap;
        private int rotation;

        public RotatableBitmap(Bitmap bitmap){
            this.bitmap = bitmap;
            this.rotation = 0;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        public int getRotation() {
            return this.rotation;
        }

        /**
         * Sideways means an odd number of quarter turns: 90 gives 1, 270 gives 3 and -90 gives -1,
         * all sideways; 180 gives 2 and 0 gives 0, upright; 45 truncates to 0 and counts as
         * upright.
         */
        public boolean isSideways() {
            return this.rotation / 90 % 2 != 0;
        }

        /**
         * Width as drawn: a sideways 200x100 bitmap reports 100 here and 200 from
         * getDisplayHeight; both need a non-null bitmap.
         */
        public int getDisplayWidth() {
            return isSideways() ? this.bitmap.getHeight() : this.bitmap.getWidth();
        }

        public int getDisplayHeight() {
            return isSideways() ? this.bitmap.getWidth() : this.bitmap.getHeight();
        }

        /**
         * Moves the bitmap centre to the origin, rotates there, then shifts by half the display
         * size so the rotated image starts at (0,0). For 200x100 at 90 degrees, centre (100,50)
         * goes to the origin, the rotation gives x from -50 to 50 and y from -100 to 100, and the
         * shift by (50,100) lands it in a 100x200 box; rotation 0 returns the identity.
         */
        public Matrix getRotateMatrix() {
            Matrix matrix = new Matrix();
            if (rotation != 0) {
                int cx = this.bitmap.getWidth() / 2;
                int cy = this.bitmap.getHeight() / 2;
                matrix.preTranslate(-cx, -cy);
                matrix.postRotate(rotation);
                matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
            }
            return matrix;
        }
    }

    public interface Recycler {
    }

    protected Matrix baseMatrix;
    /**
     * Applied after baseMatrix in view pixels; only scale and translation are ever put in it, so
     * its MSCALE_X is the zoom level, with 1 meaning the fitted size.
     */
    protected Matrix suppMatrix;
    /**
     * Returned by getImageViewMatrix and refilled on each call, so a caller must not hold it
     * across calls; bitmapRect and matrixValues are reused the same way.
     */
    private final Matrix displayMatrix;
    private final float[] matrixValues;
    protected final RotatableBitmap bitmapState;
    private ImageTouchGestureHandler touchDelegate;
    protected GestureDetector gestureDetector;

    /**
     * Upper zoom limit, recomputed each time a bitmap is installed.
     */
    float maxZoom;
    int viewWidth = -1;
    int viewHeight = -1;

    private RectF bitmapRect;
    private ViewPager viewPager;

    /**
     * True only while setImageRotateBitmapResetBase is installing a bitmap; it tells
     * setImageBitmapInternal to hand the bitmap to ImageView instead of starting the reset path
     * again.
     */
    private boolean settingBitmap;

    public ImageViewTouch(Context context) {
        super(context);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        displayMatrix = new Matrix();
        matrixValues = new float[9];
        bitmapState = new RotatableBitmap(null);
        bitmapRect = new RectF();
        initialize();
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        displayMatrix = new Matrix();
        matrixValues = new float[9];
        bitmapState = new RotatableBitmap(null);
        bitmapRect = new RectF();
        initialize();
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        displayMatrix = new Matrix();
        matrixValues = new float[9];
        bitmapState = new RotatableBitmap(null);
        bitmapRect = new RectF();
        initialize();
    }

    private void initialize() {
        // MATRIX scale type makes ImageView draw through the matrix passed to setImageMatrix,
        // which every method here relies on.
        setScaleType(ImageView.ScaleType.MATRIX);
        touchDelegate = new ImageTouchGestureHandler(getContext());
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setRecycler(Recycler r) {
    }

    /**
     * Both routes meet here. An outside setImageBitmap call arrives with settingBitmap false and
     * is redirected to the reset path, which refits baseMatrix, raises the flag and calls back in;
     * on that second pass the bitmap goes to ImageView and bitmapState records it with its
     * rotation.
     */
    private void setImageBitmapInternal(Bitmap bitmap, int rotation) {
        if (settingBitmap)
            super.setImageBitmap(bitmap);
        else {
            setImageBitmapResetBase(bitmap, true);
            return;
        }

        Drawable d = getDrawable();

        if (d != null)
            d.setDither(true);

        Bitmap old = bitmapState.getBitmap();
        bitmapState.setBitmap(bitmap);
        bitmapState.setRotation(rotation);
    }

    /**
     * Moves the image so it fills or centres in the view and returns as bits which edges it was
     * set against: 1 left, 2 right, 4 top, 8 bottom. 3 or 12 mean it was narrower or shorter than
     * the view and was centred on that axis, 0 means nothing was needed, and 15 comes back without
     * any move when no bitmap is set.
     */
    protected int ensureInBounds(boolean horizontal, boolean vertical) {
        if (bitmapState.getBitmap() == null) {
            return 15;
        }

        RectF rect = getMapRect();
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0, deltaY = 0;
        int result = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (height <= viewHeight) {
                // Example: view height 1000 and image height 600 with top at 100 give deltaY = 200
                // - 100 = 100, so the top ends at 200 and the image is centred.
                deltaY = (viewHeight - height) / 2 - rect.top;
                result = 12;
            } else if (rect.top >= 0) {
                deltaY = -rect.top;
                result = 4;
            } else if (rect.bottom <= viewHeight) {
                deltaY = getHeight() - rect.bottom;
                result = 8;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (width <= viewWidth) {
                deltaX = (viewWidth - width) / 2 - rect.left;
                result |= 3;
            } else if (rect.left >= 0) {
                deltaX = -rect.left;
                result |= 1;
            } else if (rect.right <= viewWidth) {
                result |= 2;
                deltaX = viewWidth - rect.right;
            }
        }
        postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
        return result;
    }

    /**
     * Same cases as ensureInBounds but with strict comparisons, so an edge already exactly on the
     * view border causes no move; the correction is spread over duration milliseconds.
     */
    protected void animateToBounds(boolean horizontal, boolean vertical, float duration) {
        if (bitmapState.getBitmap() == null) {
            return;
        }
        Matrix m = getImageViewMatrix();
        RectF rect = new RectF(0, 0, bitmapState.getBitmap().getWidth(), bitmapState.getBitmap().getHeight());
        m.mapRect(rect);
        float height = rect.height();
        float width = rect.width();
        float startX = 0, startY = 0;
        float deltaX = 0, deltaY = 0;

        final PointF start = new PointF();
        final PointF current = new PointF();
        if (vertical) {
            int viewHeight = getHeight();
            if (height < viewHeight) {
                deltaY = (viewHeight - height) / 2 - rect.top;
                startY = rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
                startY = rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = getHeight() - rect.bottom;
                startY = rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (width < viewWidth) {
                deltaX = (viewWidth - width) / 2 - rect.left;
                startX = rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
                startX = rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
                startX = rect.right;
            }
        }

        // start and current are only a reference: each frame moves by the change in the
        // interpolated position, so the total move is exactly deltaX and deltaY whatever the start
        // value.
        start.set(startX, startY);
        current.set(start);

        long startTime = System.currentTimeMillis();
        final float stepX = deltaX / duration;
        final float stepY = deltaY / duration;
        post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Capping elapsed time at duration makes the last frame land on the target.
                // Example: deltaX 100 over 200 ms is 0.5 px per ms, so a frame at 80 ms has moved
                // 40 in total, and the frame at or past 200 ms has moved 100 and stops re-posting.
                float currentMs = Math.min(duration, now - startTime);
                float tmpX = start.x + stepX * currentMs;
                float tmpY = start.y + stepY * currentMs;
                float dx = tmpX - current.x;
                float dy = tmpY - current.y;
                postTranslate(dx, dy);
                setImageMatrix(getImageViewMatrix());
                current.x += dx;
                current.y += dy;
                if (currentMs < duration) {
                    post(this);
                }
            }
        });
    }

    /**
     * Only the latest deferred bitmap is kept; onLayout runs it once the view has a size.
     */
    protected void deferSetImageRotate(final RotatableBitmap bitmap, final boolean reset) {
        pendingLayoutAction = new Runnable() {
            @Override
            public void run() {
                setImageRotateBitmapResetBase(bitmap, reset);
            }
        };
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Hands this view to the gesture handler each time the framework asks it to compute
        // scroll.
        touchDelegate.onViewAttached(this);
    }

    /**
     * Scales to the view width only, after the rotation so the drawn width is used. Example: view
     * 1080x1920 and a 540x300 bitmap give scale 2, a 1080x600 image and yOffs 660, so it is
     * centred vertically; a 540x2000 bitmap becomes 1080x4000, its negative yOffs is clamped to 0,
     * and tall images start at the top.
     */
    protected void fitBitmapToView(RotatableBitmap bitmap, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmap.getDisplayWidth();
        float h = bitmap.getDisplayHeight();

        matrix.reset();
        float widthScale = viewWidth / w;
        float scale = widthScale;

        matrix.postConcat(bitmap.getRotateMatrix());
        matrix.postScale(scale, scale);

        float incW = scale * w;
        float incH = scale * h;
        float yOffs = (viewHeight - incH) / 2;

        if (yOffs < 0)
            yOffs = 0;

        float xOffs = (viewWidth - incW) / 2;
        matrix.postTranslate(xOffs, yOffs);
    }

    protected float getMatrixScaleX(Matrix matrix) {
        return getMatrixValue(matrix, Matrix.MSCALE_X);
    }

    protected float getMatrixTransX(Matrix matrix) {
        return getMatrixValue(matrix, Matrix.MTRANS_X);
    }

    protected float getMatrixTransY(Matrix matrix) {
        return getMatrixValue(matrix, Matrix.MTRANS_Y);
    }

    protected Runnable pendingLayoutAction = null;

    public Bitmap getDisplayBitmap() {
        return bitmapState.getBitmap();
    }

    public ImageTouchGestureHandler getImageTouchDelegate() {
        return touchDelegate;
    }

    protected Matrix getImageViewMatrix() {
        // baseMatrix first, then suppMatrix, so user zoom and pan act on the already fitted image.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * Bitmap bounds in view coordinates, or an empty rect with no bitmap; it maps the raw bitmap
     * size because the matrix already holds the rotation.
     */
    protected RectF getMapRect() {
        bitmapRect.setEmpty();
        if (bitmapState.getBitmap() == null){
            return bitmapRect;
        }
        Matrix m = getImageViewMatrix();
        bitmapRect.set(0, 0, bitmapState.getBitmap().getWidth(), bitmapState.getBitmap().getHeight());
        m.mapRect(bitmapRect);
        return bitmapRect;
    }

    protected float getMatrixValue(Matrix matrix, int whichValue) {
        matrix.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    public float getScale() {
        return getMatrixScaleX(suppMatrix);
    }

    protected float getTransX() {
        return getMatrixValue(suppMatrix, Matrix.MTRANS_X);
    }

    protected float getTransY() {
        return getMatrixValue(suppMatrix, Matrix.MTRANS_Y);
    }

    protected float getMaxZoom() {
        return maxZoom;
    }

    protected boolean hasBitmap() {
        return bitmapState.getBitmap() != null;
    }

    /**
     * Allows zooming to four times the bitmap-to-view ratio of the larger axis. Example: a
     * 2000x1000 bitmap in a 1000x1500 view gives fw 2, fh 0.67 and a limit of 8; a 100x100 bitmap
     * in a 1000x1000 view gives 0.4, which the last line raises to 1.
     */
    protected float computeMaxZoom() {
        if (bitmapState.getBitmap() == null)
            return 1F;

        float fw = (float) bitmapState.getDisplayWidth() / (float) viewWidth;
        float fh = (float) bitmapState.getDisplayHeight() / (float) viewHeight;
        float max = Math.max(fw, fh) * 4;
        return Math.max(max, 1.0F); // 防止 max 太小，缩放到 0.0
    }

    protected void postTranslate(float deltaX, float deltaY) {
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Returns the ensureInBounds edge bits so the caller can tell which edges the image rests
     * against after the move.
     */
    protected int translateAndClamp(float deltaX, float deltaY) {
        postTranslate(deltaX, deltaY);
        return ensureInBounds(true, true);
    }

    public void zoomTo(float scale) {
        float width = getWidth();
        float height = getHeight();
        animateZoom(scale, width / 2.0F, height / 2.0F, 200F);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;
        // The action is cleared before it runs so that, if it defers again, the new action is not
        // wiped out.
        if (pendingLayoutAction != null) {
            Runnable tmp = pendingLayoutAction;
            pendingLayoutAction = null;
            tmp.run();
        }
        // Refitting only baseMatrix keeps the user's zoom and pan in suppMatrix across layouts.
        if (bitmapState.getBitmap() != null) {
            fitBitmapToView(bitmapState, baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On touch down the parent is asked not to intercept this gesture, so a containing pager
        // does not take the swipe; the cast requires a ViewGroup parent.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return touchDelegate.onTouchEvent(this, event);
    }

    /**
     * Takes an absolute zoom and turns it into a factor on the current one: current 2 and target 3
     * give 1.5 about (x, y); the image is then pulled back into bounds.
     */
    protected void scaleAbout(float scale, float x, float y) {
        float prevScale = getScale();
        float percent = scale / prevScale;
        suppMatrix.postScale(percent, percent, x, y);
        setImageMatrix(getImageViewMatrix());
        ensureInBounds(true, true);
    }

    /**
     * Interpolates the absolute scale linearly; from 1 to 3 over 200 ms a frame at 50 ms targets
     * 1.5. Since scaleAbout works from the current scale each frame, dropped frames do not add up
     * to an error, and the capped time makes the final frame hit the target.
     */
    protected void animateZoom(float scale, float centerX, float centerY, float duration) {
        final float deltaScale = (scale - getScale()) / duration;
        final float startScale = getScale();
        long startTime = System.currentTimeMillis();

        post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                float currentMs = Math.min(duration, now - startTime);
                float tmp = startScale + (deltaScale * currentMs);
                scaleAbout(tmp, centerX, centerY);
                if (currentMs < duration) {
                    post(this);
                }
            }
        });
    }

    public void setGestureDetector(GestureDetector detector) {
        this.gestureDetector = detector;
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        setImageBitmapInternal(bitmap, 0);
    }

    public void setImageBitmapResetBase(Bitmap bitmap, boolean reset) {
        setImageRotateBitmapResetBase(new RotatableBitmap(bitmap), reset);
    }

    /**
     * With no width yet the call is deferred to onLayout. Otherwise a non-null bitmap refits
     * baseMatrix and is installed, a null one resets baseMatrix and clears the image; reset clears
     * the user zoom and pan, and maxZoom is recomputed last.
     */
    public void setImageRotateBitmapResetBase(RotatableBitmap bitmap, boolean reset) {
        final int viewWidth = getWidth();

        if (viewWidth <= 0) {
            deferSetImageRotate(bitmap, reset);
            return;
        }

        settingBitmap = true;

        if (bitmap.getBitmap() != null) {
            fitBitmapToView(bitmap, baseMatrix);
            setImageBitmapInternal(bitmap.getBitmap(), bitmap.getRotation());
        } else {
            baseMatrix.reset();
            setImageBitmap(null);
        }

        settingBitmap = false;

        if (reset)
            suppMatrix.reset();

        setImageMatrix(getImageViewMatrix());
        maxZoom = computeMaxZoom();
    }
}
