// Stand-in for MPAndroidChart's LineChart (library not served): draws each LineDataSet as a polyline through
// its entries, with optional fill under it, point circles (with hole), value labels and highlight lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as straight segments through the entries revealed by the x phase, with y
 * values scaled by the y phase, plus optional fill, circles, value labels and highlight lines. The
 * library's cubic and stepped line modes are not drawn.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Entries of set drawn under the current x animation phase. */
    private int visibleCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * phaseX);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = viewPortHandler.getContentRect();
        for (ILineDataSet set : getData().getDataSets()) {
            int n = visibleCount(set);
            if (n == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    line.moveTo(px(e.getX()), py(e.getY() * phaseY));
                } else {
                    line.lineTo(px(e.getX()), py(e.getY() * phaseY));
                }
            }
            if (set.isDrawFilledEnabled() && n > 1) {
                float base = py(Math.max(yMin, Math.min(yMax, 0f)));
                Path fill = new Path(line);
                fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), base);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), base);
                fill.close();
                Drawable d = set.getFillDrawable();
                if (d != null) {
                    int saved = canvas.save();
                    canvas.clipPath(fill);
                    d.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    d.draw(canvas);
                    canvas.restoreToCount(saved);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getFillColor());
                    paint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, paint);
                    paint.setAlpha(255);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            // Only the set's first colour is used for the whole line, whereas the library colours
            // each segment from the set's colours when more than one is given.
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < n; i++) {
                    Entry e = set.getEntryForIndex(i);
                    float x = px(e.getX());
                    float y = py(e.getY() * phaseY);
                    paint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        // The hole is always white here, while the library uses the set's circle
                        // hole colour.
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        int s = 0;
        for (ILineDataSet set : getData().getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                paint.setTextSize(dp(set.getValueTextSize()));
                float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(3f);
                int n = visibleCount(set);
                for (int i = 0; i < n; i++) {
                    Entry e = set.getEntryForIndex(i);
                    paint.setColor(set.getValueTextColor(i));
                    canvas.drawText(formatValue(set, s, e), px(e.getX()), py(e.getY() * phaseY) - lift, paint);
                }
            }
            s++;
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h, Entry e, IDataSet<? extends Entry> set) {
        RectF c = viewPortHandler.getContentRect();
        ILineDataSet line = (ILineDataSet) set;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(line.getHighLightColor());
        paint.setStrokeWidth(dp(line.getHighlightLineWidth()));
        if (line.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(h.getDrawX(), c.top, h.getDrawX(), c.bottom, paint);
        }
        if (line.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(c.left, h.getDrawY(), c.right, h.getDrawY(), paint);
        }
    }
}
