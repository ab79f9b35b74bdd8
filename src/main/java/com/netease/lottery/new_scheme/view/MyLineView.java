/*
 * View that draws one light gray line from its top-left corner to its bottom-right corner, so the
 * line is diagonal unless the width or height is zero.
 */
package com.netease.lottery.new_scheme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MyLineView extends View {

    public MyLineView(Context context) {
        this(context,null);
    }

    public MyLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is created on every draw. Its default stroke width of zero makes Android
        // draw a one-pixel hairline.
        Paint paint = new Paint();
        paint.setARGB(255, 238, 238, 238);
        canvas.drawLine(0, 0, getWidth(), getHeight(), paint);
    }
}
