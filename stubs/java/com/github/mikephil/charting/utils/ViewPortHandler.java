// Stand-in for MPAndroidChart's ViewPortHandler (library not served): the chart's drawing area, in pixels,
// handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();

    public RectF getContentRect() {
        return content;
    }

    public void setContentRect(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }
}
