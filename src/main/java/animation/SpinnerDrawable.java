/*
 * Wraps a BaseProgressDrawable so it can be used wherever a Drawable is expected. Bounds, alpha,
 * colour filter, size and start/stop calls are passed to the figure. The wrapper registers itself
 * with the figure as both host and callback, so each animator tick ends in invalidateSelf, which
 * reaches whatever view holds this drawable.
 */
package animation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.drawable.BaseProgressDrawable;

/**
 * The host Drawable of a progress figure: it hands the figure its canvas, bounds, alpha and colour
 * filter, and redraws itself each time the figure's animator ticks.
 */
public class SpinnerDrawable extends Drawable implements Animatable, Drawable.Callback {
    private final BaseProgressDrawable figure;

    public SpinnerDrawable(BaseProgressDrawable figure) {
        this.figure = figure;
        // Without this attach, the figure's animator would tick without ever asking for a redraw.
        figure.attach(this, this);
    }

    @Override
    public void draw(Canvas canvas) {
        figure.render(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        figure.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        figure.applyAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        figure.applyColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the figure draws only part of its bounds.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return figure.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return figure.getIntrinsicHeight();
    }

    @Override
    public void start() {
        figure.start();
    }

    @Override
    public void stop() {
        figure.stop();
    }

    @Override
    public boolean isRunning() {
        return figure.isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The figure's invalidation is turned into this drawable's own, which passes it on to the
        // callback the view set on this drawable.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
