/*
 * Base class for looping progress animations. It owns a ValueAnimator that runs from 0 to 1 every
 * 1333 ms, with no end and linear timing. Each tick calls the subclass's updateAnimation and then
 * asks the attached host to redraw. Subclasses set their state in updateAnimation and paint it in
 * draw; resetState runs on both start and stop.
 */
package app.drawable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.netease.lottery.util.DensityUtil;

/**
 * Animated progress figure drawn by a host Drawable: a repeating 0..1 animator drives
 * {@link #updateAnimation(float)} and asks the host to redraw; the host forwards its canvas,
 * bounds, alpha and colour filter through the public methods.
 */
public abstract class BaseProgressDrawable {
    private static final long DURATION = 1333L;

    protected float width;
    protected float height;
    /**
     * Zero unless a subclass sets it. It must be set before setBounds, which reads it to inset
     * drawRect.
     */
    protected float padding;
    protected final RectF drawRect = new RectF();

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private Drawable.Callback callback;
    private Drawable host;

    protected BaseProgressDrawable(Context context) {
        // The default intrinsic size is a 56 dp square.
        width = DensityUtil.dpToPx(context, 56f);
        height = width;
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            updateAnimation((float) a.getAnimatedValue());
            // Before attach, ticks still update the state but request no redraw.
            if (callback != null && host != null) callback.invalidateDrawable(host);
        });
    }

    protected abstract void updateAnimation(float progress);

    protected abstract void draw(Canvas canvas);

    protected abstract void resetState();

    protected abstract void setAlpha(int alpha);

    protected abstract void setColorFilter(ColorFilter filter);

    protected void setAnimatorListener(Animator.AnimatorListener listener) {
        // Listeners are added alongside earlier ones, not swapped for them.
        animator.addListener(listener);
    }

    /** The drawable that shows this figure, and the callback it redraws through. */
    public void attach(Drawable host, Drawable.Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    public void setBounds(Rect bounds) {
        drawRect.set(bounds);
        // drawRect is the bounds shrunk by padding on every side; for example, bounds of
        // 0,0,100,100 with padding 8 give 8,8,92,92.
        drawRect.inset(padding, padding);
    }

    public void render(Canvas canvas) {
        draw(canvas);
    }

    public void applyAlpha(int alpha) {
        setAlpha(alpha);
    }

    public void applyColorFilter(ColorFilter filter) {
        setColorFilter(filter);
    }

    public int getIntrinsicWidth() {
        return (int) width;
    }

    public int getIntrinsicHeight() {
        return (int) height;
    }

    public void start() {
        // The state is reset before the animator starts, so the first frame starts from the
        // initial state.
        resetState();
        animator.start();
    }

    public void stop() {
        // Cancelling first stops further ticks, so none can change the state after it is reset.
        animator.cancel();
        resetState();
    }

    public boolean isRunning() {
        return animator.isRunning();
    }
}
