// Stand-in for MPAndroidChart's MarkerView (library not served): a layout shown over the highlighted point.
// Subclasses fill it in refreshContent and place it through getOffset; the chart then draws it at the point,
// kept inside the chart's bounds when setChartView was called.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private WeakReference<View> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChartView(View chart) {
        chartView = chart == null ? null : new WeakReference<>(chart);
    }

    public View getChartView() {
        return chartView == null ? null : chartView.get();
    }

    /** Where the marker's top-left corner sits relative to the point; (0, 0) puts it right below it. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Called before each draw with the highlighted entry; measures and lays out the content. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker for the point (posX, posY) of the chart's canvas. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float dx = offset.x;
        float dy = offset.y;
        View chart = getChartView();
        if (chart != null) {
            if (posX + dx < 0) {
                dx = -posX;
            } else if (posX + dx + getWidth() > chart.getWidth()) {
                dx = chart.getWidth() - posX - getWidth();
            }
            if (posY + dy < 0) {
                dy = -posY;
            } else if (posY + dy + getHeight() > chart.getHeight()) {
                dy = chart.getHeight() - posY - getHeight();
            }
        }
        int saved = canvas.save();
        canvas.translate(posX + dx, posY + dy);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
