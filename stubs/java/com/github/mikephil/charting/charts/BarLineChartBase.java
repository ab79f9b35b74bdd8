// Stand-in for MPAndroidChart's BarLineChartBase (library not served): a View that lays out an x axis and two
// y axes around its data, draws grid, limit lines, labels, the data (LineChart / BarChart), values, the
// highlighted entry and its MarkerView, animates in, and highlights the entry nearest a touch.
// Zooming and scrolling are not offered: the whole data range is always shown.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A View that finds one x range and one y range from the data bounds and reserves margins for the
 * axis labels. It then draws the grid, limit lines, axes, the subclass's data and values, the
 * highlighted entry and the marker, and it highlights the entry nearest a touch. Unlike the
 * library chart, it has no zoom or panning, so the pinch-zoom and visible-range settings do
 * nothing.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Held for callers but never drawn in this stub, unlike the library chart, which draws its
     * legend.
     */
    private final Legend legend = new Legend();
    /**
     * Held for callers but never drawn in this stub, unlike the library chart, which draws its
     * description.
     */
    private final Description description = new Description();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private MarkerView marker;
    private Highlight highlight;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private final float[] extraOffsets = new float[4];
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /** Kept for callers; this stand-in has no zoom. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Accepted for callers; this stand-in has no zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Accepted for callers; with no zoom the whole range is always visible. */
    public void setVisibleXRangeMinimum(float range) {
    }

    /** Extra space around the drawing, in dp: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                if (x) {
                    phaseX = (Float) a.getAnimatedValue();
                } else {
                    phaseY = (Float) a.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    /** Highlights the entry of data set dataSetIndex nearest to (x, y); no data or no such set clears it. */
    public void highlightValue(float x, float y, int dataSetIndex) {
        highlight = null;
        IDataSet<? extends Entry> set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        if (set != null) {
            Entry best = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)
                        || (e.getX() == best.getX() && Math.abs(e.getY() - y) < Math.abs(best.getY() - y))) {
                    best = e;
                }
            }
            if (best != null) {
                highlight = new Highlight(best.getX(), best.getY(), dataSetIndex);
            }
        }
        invalidate();
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    protected float px(float x) {
        RectF c = viewPortHandler.getContentRect();
        return c.left + (x - xMin) / (xMax - xMin) * c.width();
    }

    protected float py(float y) {
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (y - yMin) / (yMax - yMin) * c.height();
    }

    /** Extra x range drawn on each side of the data (half a bar for bar charts). */
    protected float xSpace() {
        return 0f;
    }

    /** Whether the automatic y range must include 0 (bars grow from 0). */
    protected boolean yIncludesZero() {
        return false;
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawValues(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas, Highlight h, Entry e, IDataSet<? extends Entry> set);

    protected String formatValue(IDataSet<? extends Entry> set, int setIndex, Entry e) {
        IValueFormatter f = set.getValueFormatter();
        if (f != null) {
            return f.getFormattedValue(e.getY(), e, setIndex, viewPortHandler);
        }
        return String.valueOf(Math.round(e.getY() * 10f) / 10f);
    }

    private void computeRange(float[] b) {
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : b[0] - xSpace();
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : b[1] + xSpace();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float lo = yIncludesZero() ? Math.min(0f, b[2]) : b[2];
        float hi = yIncludesZero() ? Math.max(0f, b[3]) : b[3];
        float space = (hi - lo) * 0.1f;
        // Only the left axis' custom minimum and maximum set the y range, and the right axis
        // shares that range and its labels. In the library, each y axis has its own range, taken
        // from its own settings and its own data sets.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : (yIncludesZero() && lo == 0f ? 0f : lo - space);
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : hi + space;
        if (yMax <= yMin) {
            yMin -= 1f;
            yMax += 1f;
        }
    }

    /** Label values of an axis over [min, max], at a round step no finer than the granularity. */
    protected List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> out = new ArrayList<>();
        double raw = (max - min) / axis.getLabelCount();
        if (raw <= 0) {
            return out;
        }
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = Math.ceil(raw / mag - 1e-9);
        double step = (f > 5 ? 10 : f) * mag;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double eps = step * 1e-4;
        for (double v = Math.ceil((min - eps) / step) * step; v <= max + eps && out.size() < 100; v += step) {
            out.add((float) (Math.abs(v) < eps ? 0 : v));
        }
        return out;
    }

    private float labelWidth(YAxis axis, List<Float> values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        float w = 0f;
        for (float v : values) {
            w = Math.max(w, paint.measureText(axis.getFormattedLabel(v)));
        }
        return w + dp(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] b = data == null ? null : data.getBounds();
        if (b == null) {
            if (noDataText != null && noDataText.length() > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(noDataTextColor);
                paint.setTextSize(dp(12f));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        computeRange(b);
        List<Float> yLabels = labelValues(axisLeft, yMin, yMax);
        List<Float> xLabels = labelValues(xAxis, xMin + xSpace(), xMax - xSpace());
        float min = dp(8f);
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelH = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? paint.getFontSpacing() + dp(4f) : 0f;
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float left = getPaddingLeft() + dp(extraOffsets[0]) + min + labelWidth(axisLeft, yLabels);
        float top = getPaddingTop() + dp(extraOffsets[1]) + min + (xTop ? xLabelH : 0f);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]) - min - labelWidth(axisRight, yLabels);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - min - (xTop ? 0f : xLabelH);
        if (right <= left || bottom <= top) {
            return;
        }
        viewPortHandler.setContentRect(left, top, right, bottom);
        RectF c = viewPortHandler.getContentRect();

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float v : xLabels) {
                canvas.drawLine(px(v), c.top, px(v), c.bottom, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            for (float v : yLabels) {
                canvas.drawLine(c.left, py(v), c.right, py(v), paint);
            }
        }
        paint.setPathEffect(null);
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(c.left, py(0f), c.right, py(0f), paint);
        }
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, axisLeft);
        }
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xTop ? c.top : c.bottom;
            canvas.drawLine(c.left, y, c.right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(c.right, c.top, c.right, c.bottom, paint);
        }

        int saved = canvas.save();
        canvas.clipRect(c.left - dp(6f), c.top - dp(6f), c.right + dp(6f), c.bottom + dp(6f));
        drawData(canvas);
        canvas.restoreToCount(saved);
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, axisLeft);
        }

        IDataSet<? extends Entry> hSet = highlight == null ? null : data.getDataSetByIndex(highlight.getDataSetIndex());
        Entry hEntry = null;
        if (hSet != null) {
            for (int i = 0; i < hSet.getEntryCount(); i++) {
                Entry e = hSet.getEntryForIndex(i);
                if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                    hEntry = e;
                    break;
                }
            }
        }
        if (hEntry != null) {
            highlight.setDraw(px(hEntry.getX()), py(hEntry.getY() * phaseY));
            drawHighlight(canvas, highlight, hEntry, hSet);
        }

        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xTop ? c.top - dp(4f) - paint.descent() : c.bottom + dp(4f) - paint.ascent();
            for (float v : xLabels) {
                String label = xAxis.getFormattedLabel(v);
                float half = paint.measureText(label) / 2f;
                canvas.drawText(label, Math.max(half, Math.min(getWidth() - half, px(v))), y, paint);
            }
        }
        drawYLabels(canvas, axisLeft, yLabels, c.left - dp(5f), Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, yLabels, c.right + dp(5f), Paint.Align.LEFT);
        paint.setTextAlign(Paint.Align.LEFT);

        drawValues(canvas);

        if (marker != null && hEntry != null) {
            marker.refreshContent(hEntry, highlight);
            marker.draw(canvas, highlight.getDrawX(), highlight.getDrawY());
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<Float> values, float x, Paint.Align align) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        float half = (paint.descent() + paint.ascent()) / 2f;
        for (float v : values) {
            canvas.drawText(axis.getFormattedLabel(v), x, py(v) - half, paint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        RectF c = viewPortHandler.getContentRect();
        for (LimitLine l : axis.getLimitLines()) {
            if (!l.isEnabled() || l.getLimit() < yMin || l.getLimit() > yMax) {
                continue;
            }
            float y = py(l.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(l.getLineColor());
            paint.setStrokeWidth(dp(l.getLineWidth()));
            paint.setPathEffect(l.getDashPathEffect());
            canvas.drawLine(c.left, y, c.right, y, paint);
            paint.setPathEffect(null);
            if (l.getLabel() == null || l.getLabel().length() == 0) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(l.getTextColor());
            paint.setTextSize(dp(l.getTextSize()));
            LimitLine.LimitLabelPosition p = l.getLabelPosition();
            boolean leftSide = p == LimitLine.LimitLabelPosition.LEFT_TOP || p == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
            boolean above = p == LimitLine.LimitLabelPosition.LEFT_TOP || p == LimitLine.LimitLabelPosition.RIGHT_TOP;
            paint.setTextAlign(leftSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float tx = leftSide ? c.left + dp(4f) : c.right - dp(4f);
            float ty = above ? y - dp(2f) - paint.descent() : y + dp(2f) - paint.ascent();
            canvas.drawText(l.getLabel(), tx, ty, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] b = data == null ? null : data.getBounds();
        if (!touchEnabled || b == null || viewPortHandler.getContentRect().width() <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The drag flag here only stops the parent from intercepting the gesture, so the
            // highlight follows the finger. Nothing scrolls, whereas the library pans a zoomed
            // chart when dragging is on.
            if (dragEnabled && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            highlightNearest(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float tx, float ty) {
        int bestSet = -1;
        Entry best = null;
        float bestD = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(px(e.getX()) - tx) * 1000f + Math.abs(py(e.getY()) - ty);
                if (d < bestD) {
                    bestD = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best != null) {
            highlight = new Highlight(best.getX(), best.getY(), bestSet);
            invalidate();
        }
    }
}
