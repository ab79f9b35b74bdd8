/*
 * Draws a spinner of twelve spokes of rising opacity and turns it in 30-degree steps. A
 * ValueAnimator supplies an angle; each update snaps it to a multiple of 30, stores it in rotation
 * and asks for a redraw, and draw turns the canvas by that angle before laying down the spokes.
 * The spoke path is rebuilt only when the bounds size changes.
 */
package ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected ValueAnimator animator;

    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;
    protected Path spokePath = new Path();

    public LoadingDrawable() {
        // Counts from 30 to 3600 over ten seconds, that is ten turns at one per second; a null
        // interpolator makes the progress linear.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10 * 1000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        // Spoke thickness scales with width but never drops below one pixel; for w = 220 it is 10.
        float space = Math.max(1.0f, w / 22.0f);
        if (lastWidth != w || lastHeight != h) {
            spokePath.reset();
            // Round cap at the outer end, centred one space in from the right edge at mid-height.
            spokePath.addCircle(w - space, h / 2.0f, space, Path.Direction.CW);
            // With space 10 and w 220 the bar spans x 170 to 210 and is 20 pixels tall, joining
            // the two round caps.
            spokePath.addRect(w - 5.0f * space, h / 2.0f - space, w - space, h / 2.0f + space, Path.Direction.CW);
            spokePath.addCircle(w - 5.0f * space, h / 2.0f, space, Path.Direction.CW);

            lastWidth = w;
            lastHeight = h;
        }

        canvas.save();
        canvas.rotate(rotation, w / 2.0f, h / 2.0f);
        // Alpha starts at (0 + 5) * 17 = 85 for the first spoke and rises by 17 per spoke.
        for (int i = 0; i < 12; ++i) {
            paint.setAlpha((i + 5) * 17);
            // Rotating before each draw spaces the twelve spokes 30 degrees apart, a full circle.
            canvas.rotate(30, w / 2.0f, h / 2.0f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer angle = (Integer) valueAnimator.getAnimatedValue();
        // Integer division snaps to whole steps, so 95 becomes 90 and the spinner jumps a spoke at
        // a time instead of turning smoothly.
        rotation = (angle / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when not running, and stop removes all listeners, so
            // repeated start and stop do not stack duplicate listeners.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removes every listener on the animator, not just this drawable.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
