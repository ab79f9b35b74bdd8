// Stand-in for MPAndroidChart's AxisBase (library not served): an axis' range, label spacing and formatting,
// grid lines and limit lines, as the chart stand-ins draw them.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an axis' label spacing, optional fixed range, formatter, grid settings and limit lines,
 * which the chart reads when it lays out and draws.
 */
public abstract class AxisBase extends ComponentBase {
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private DashPathEffect gridDash;
    private int gridColor = Color.GRAY;
    private int labelCount = 6;
    private Float axisMinimum;
    private Float axisMaximum;
    private IAxisValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean limitLinesBehindData;

    public float getGranularity() {
        return granularity;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDash;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** force is not honoured: labels stay on round steps. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public boolean isAxisMinCustom() {
        return axisMinimum != null;
    }

    public boolean isAxisMaxCustom() {
        return axisMaximum != null;
    }

    public float getAxisMinimum() {
        // With no custom minimum this returns 0, and getAxisMaximum does likewise, whereas the
        // library returns the range it computed from the data.
        return axisMinimum == null ? 0f : axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum == null ? 0f : axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void resetAxisMinimum() {
        axisMinimum = null;
    }

    public void resetAxisMaximum() {
        axisMaximum = null;
    }

    public IAxisValueFormatter getValueFormatter() {
        // Returns null when no formatter has been set, where the library supplies a default
        // formatter.
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label for value: the formatter's, else the value with up to two decimals. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100f) / 100f);
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return limitLinesBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        limitLinesBehindData = enabled;
    }
}
