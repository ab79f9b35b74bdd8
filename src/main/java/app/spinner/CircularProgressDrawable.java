/*
 * Draws an indeterminate spinner: an arc whose two ends chase each other while the whole arc
 * rotates. The base class drives updateAnimation with a progress value. The first half of each
 * cycle advances startAngle by up to 288 degrees and the second half brings endAngle up by the
 * same amount. On each repeat the listener copies endAngle into the previous and start angles, so
 * the next cycle begins where this one ended. Instances come only from Builder.build, which
 * applies defaults and then any positive builder values.
 */
package app.spinner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.drawable.BaseProgressDrawable;
import com.netease.lottery.util.DensityUtil;

public class CircularProgressDrawable extends BaseProgressDrawable {

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();
    /**
     * onAnimationRepeat rolls the angles forward and steps rotationCount through 0 to 4;
     * onAnimationStart restarts the count at 0.
     */
    private final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationRepeat(Animator animator) {
            super.onAnimationRepeat(animator);
            CircularProgressDrawable.this.syncPrevious();
            CircularProgressDrawable.this.startAngle = CircularProgressDrawable.this.endAngle;
            CircularProgressDrawable.this.rotationCount = (1.0F + CircularProgressDrawable.this.rotationCount) % 5.0F;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            super.onAnimationStart(animator);
            CircularProgressDrawable.this.rotationCount = 0.0F;
        }
    };

    private int color;
    private float endAngle;
    private float inset;
    private float previousEnd;
    private float previousStart;
    private float radiusOffset;
    private float rotation;
    private float rotationCount;
    private float startAngle;
    private float strokeWidth;
    private float sweepAngle;

    static void configure(CircularProgressDrawable drawable, Builder config) {
        drawable.applyConfig(config);
    }

    static float getRotationCount(CircularProgressDrawable drawable) {
        return drawable.rotationCount;
    }

    static float getEndAngle(CircularProgressDrawable drawable) {
        return drawable.endAngle;
    }

    static void setRotationCount(CircularProgressDrawable drawable, float rotationCount) {
        drawable.rotationCount = rotationCount;
    }

    static void setStartAngle(CircularProgressDrawable drawable, float angle) {
        drawable.startAngle = angle;
    }

    static void syncPreviousOf(CircularProgressDrawable drawable) {
        drawable.syncPrevious();
    }

    /**
     * Width, height, stroke width, arrow size and padding are replaced only by positive builder
     * values, while color is always taken from the builder. Paint and inset are refreshed
     * afterwards because both depend on the new stroke width and radius offset.
     */
    private void applyConfig(Builder config) {
        this.width = Builder.getWidth(config) > 0 ? Builder.getWidth(config) : this.width;
        this.height = Builder.getHeight(config) > 0 ? Builder.getHeight(config) : this.height;
        this.strokeWidth = Builder.getStrokeWidth(config) > 0 ? Builder.getStrokeWidth(config) : this.strokeWidth;
        this.radiusOffset = Builder.getArrowSize(config) > 0 ? Builder.getArrowSize(config) : this.radiusOffset;
        this.padding = Builder.getPadding(config) > 0 ? Builder.getPadding(config) : this.padding;
        this.color = Builder.getColor(config);
        setupPaint();
        updateInset(this.width, this.height);
    }

    private void initDefaults(Context context) {
        this.strokeWidth = DensityUtil.dpToPx(context, 1.0F);
        this.radiusOffset = DensityUtil.dpToPx(context, 12.5F);
        this.color = Color.GRAY;
        updateInset(this.width, this.height);
    }

    private void resetAngles() {
        this.previousStart = 0.0F;
        this.previousEnd = 0.0F;
        this.startAngle = 0.0F;
        this.endAngle = 0.0F;
    }

    private void setupPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void syncPrevious() {
        this.previousStart = this.previousEnd = this.endAngle;
    }

    /**
     * The inset is half the shorter side minus radiusOffset, but never less than half the stroke
     * rounded up, so the stroke stays inside the bounds; for a 100 by 80 drawable with a 30px
     * offset and a 3px stroke, 40 minus 30 gives 10, while a 45px offset would give -5 and fall
     * back to 2.
     */
    private void updateInset(float width, float height) {
        width = Math.min(width, height) / 2.0F - this.radiusOffset;
        float minInset = (float) Math.ceil((this.strokeWidth / 2.0F));
        if (width < minInset) {
            this.inset = minInset;
        } else {
            this.inset = width;
        }
    }

    @Override
    protected void updateAnimation(float progress) {
        // At progress 0.25 the interpolator gets 0.5, and the start edge moves that eased fraction
        // of 288 degrees past previousStart.
        if (progress <= 0.5F) {
            this.startAngle = (this.previousStart + INTERPOLATOR.getInterpolation(progress / 0.5F) * 288.0F);
        }
        if (progress > 0.5F) {
            this.endAngle = (this.previousEnd + INTERPOLATOR.getInterpolation((progress - 0.5F) / 0.5F) * 288.0F);
        }
        // When the angles are equal, as when endAngle catches up at the end of a cycle, the
        // previous sweep is kept instead of being set to zero.
        if (Math.abs(this.endAngle - this.startAngle) > 0.0F) {
            this.sweepAngle = (this.endAngle - this.startAngle);
        }
        // Each cycle turns the arc by 216 degrees on top of 216 per completed cycle: with
        // rotationCount 4 at progress 1 this gives 216 + 864 = 1080, three full turns, so wrapping
        // the count back to 0 causes no jump.
        this.rotation = (progress * 216.0F + 1080.0F * (this.rotationCount / 5.0F));
    }

    @Override
    protected void draw(Canvas canvas) {
        // Saving and restoring the canvas keeps this rotation from affecting later drawing.
        int restoreCount = canvas.save();
        this.bounds.set(this.drawRect);
        this.bounds.inset(this.inset, this.inset);
        canvas.rotate(-this.rotation, this.bounds.centerX(), this.bounds.centerY());
        // Nothing is drawn until the first nonzero sweep has been computed.
        if (this.sweepAngle != 0.0F) {
            this.paint.setColor(this.color);
            canvas.drawArc(this.bounds, -this.startAngle, -this.sweepAngle, false, this.paint);
        }
        canvas.restoreToCount(restoreCount);
    }

    /**
     * Only the four angles are cleared; sweepAngle, rotation and rotationCount keep their values.
     */
    @Override
    protected void resetState() {
        resetAngles();
    }

    @Override
    protected void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    protected void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }

    private CircularProgressDrawable(Context context) {
        super(context);
        // Defaults are set before setupPaint so the paint picks up the default stroke width.
        initDefaults(context);
        setupPaint();
        setAnimatorListener(this.animatorListener);
    }

    /**
     * Collects settings for build; a width or height of 0 leaves the drawable's own value, and
     * color defaults to gray.
     */
    public static class Builder {

        private Context context;
        private int color = Color.GRAY;
        private int width;
        private int height;
        private int padding;
        private int strokeWidth;
        private int arrowSize;

        public Builder(Context context) {
            this.context = context;
        }

        static int getArrowSize(Builder config) {
            return config.arrowSize;
        }

        static int getColor(Builder config) {
            return config.color;
        }

        static int getHeight(Builder config) {
            return config.height;
        }

        static int getStrokeWidth(Builder config) {
            return config.strokeWidth;
        }

        static int getWidth(Builder config) {
            return config.width;
        }

        static int getPadding(Builder config) {
            return config.padding;
        }

        public CircularProgressDrawable build() {
            CircularProgressDrawable drawable = new CircularProgressDrawable(context);
            CircularProgressDrawable.configure(drawable, this);
            return drawable;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}
