// Stand-in for MPAndroidChart's BarChart (library not served): draws one bar per BarEntry, from 0 to its
// value, barWidth x units wide, coloured by the data set's colours in turn; the highlighted bar is tinted.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This stub always widens the x range by half a bar on each side, which MPAndroidChart does
     * only after setFitBars(true).
     */
    @Override
    protected float xSpace() {
        return getData() == null ? 0f : getData().getBarWidth() / 2f;
    }

    @Override
    protected boolean yIncludesZero() {
        return true;
    }

    /**
     * Each entry is drawn as one bar from zero to getY(), with none of the stacked segments
     * MPAndroidChart draws for an entry holding several values.
     */
    private void drawBar(Canvas canvas, Entry e) {
        float half = getData().getBarWidth() / 2f;
        float y = e.getY() * phaseY;
        float zero = Math.max(yMin, Math.min(yMax, 0f));
        float top = py(Math.min(yMax, Math.max(y, zero)));
        float bottom = py(Math.max(yMin, Math.min(y, zero)));
        canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, paint);
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : getData().getDataSets()) {
            int n = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < n; i++) {
                paint.setColor(set.getColor(i));
                drawBar(canvas, set.getEntryForIndex(i));
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        int s = 0;
        for (BarDataSet set : getData().getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                paint.setTextSize(dp(set.getValueTextSize()));
                int n = (int) Math.ceil(set.getEntryCount() * phaseX);
                for (int i = 0; i < n; i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float y = py(e.getY() * phaseY);
                    paint.setColor(set.getValueTextColor(i));
                    canvas.drawText(formatValue(set, s, e), px(e.getX()),
                            e.getY() >= 0 ? y - dp(3f) : y + dp(3f) - paint.ascent(), paint);
                }
            }
            s++;
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h, Entry e, IDataSet<? extends Entry> set) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getHighLightColor());
        paint.setAlpha(120);
        drawBar(canvas, e);
        paint.setAlpha(255);
    }
}
