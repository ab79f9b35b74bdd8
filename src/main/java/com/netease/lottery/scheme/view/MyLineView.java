/*
 * View that draws a single light-grey diagonal from its top-left corner to its bottom-right
 * corner, so the slope of the line follows the view's size.
 */
package com.netease.lottery.scheme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MyLineView extends View {

    public MyLineView(Context context) {
        this(context, null);
    }

    public MyLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is created on every draw, and only its colour is set.
        Paint paint = new Paint();
        paint.setARGB(255,238,238,238);
        canvas.drawLine(0, 0,getWidth(), getHeight(), paint);
    }

}
