/*
 * Draws the circular crop guide as an overlay. It first draws a thin white ring of 150dp radius at
 * the view centre, then a very wide translucent black stroke just outside that ring to darken
 * everything beyond the circle.
 */
package com.netease.lottery.my.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class ClipImageBorderView extends View {
    private Paint paint;
    private int radius;
    private int borderWidth;
    private int screenWidth;
    private int screenHeight;
    private int horizontalPadding;

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();

        // For example, at density 2.0 this gives 300 px.
        radius = dpToPx(context, 150);

        // A 2000 px stroke, wide enough to cover the area outside the circle on typical screens.
        borderWidth =  2000;
    }

    public static int dpToPx(Context context, float dps) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel: 150 dp at density 2.75 is
        // 412.5, which becomes 413.
        return (int) (dps * dm.density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The same Paint is reused on every draw, so each property is set again before each
        // circle.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(2);

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);

        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        // Must come after setColor, which would otherwise reset the alpha to opaque; 180 of 255
        // leaves the image faintly visible.
        paint.setAlpha(180);
        paint.setAntiAlias(true);
        // A stroke is centred on its path, so radius + 1 + borderWidth / 2 puts its inner edge at
        // radius + 1, just outside the white ring. For example, radius 300 draws at 1301, covering
        // 301 to 2301.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + 1 + borderWidth / 2, paint);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }
}
