/*
 * Maps each custom view's attribute set to an array of attribute identifiers, plus index
 * constants. Code that reads styled attributes fetches each value by its position in that array.
 */
package com.netease.easyfloat;

public final class R$styleable {
    /**
     * Each index is a position in the matching array: CircleLoadingView_arcWidth = 0 picks
     * CircleLoadingView[0], which equals R$attr.arcWidth.
     */
    public static final int CircleLoadingView_arcWidth = 0;
    public static final int CircleLoadingView_dotAngle = 1;
    public static final int CircleLoadingView_dotSize = 2;
    public static final int CircleLoadingView_durationTime = 3;
    public static final int CircleLoadingView_loadingColor = 4;
    public static final int DefaultCloseView_closeShapeType = 0;
    public static final int DefaultCloseView_inRangeColor = 1;
    public static final int DefaultCloseView_normalColor = 2;
    public static final int DefaultCloseView_zoomSize = 3;
    /**
     * Each array's entries are ascending, and each entry equals an R$attr constant. Reordering an
     * array without updating its index constants would make code read the wrong attribute.
     */
    public static final int[] CircleLoadingView = {2130968660, 2130969018, 2130969019, 2130969043, 2130969398};
    public static final int[] DefaultCloseView = {2130968859, 2130969225, 2130969572, 2130970633};
    public static final int TasksCompletedView_circleColor = 0;
    public static final int TasksCompletedView_progressBgColor = 1;
    public static final int TasksCompletedView_progressColor = 2;
    public static final int TasksCompletedView_progressText = 3;
    public static final int TasksCompletedView_progressTextColor = 4;
    public static final int TasksCompletedView_progressTextSize = 5;
    public static final int TasksCompletedView_progressWidth = 6;
    public static final int TasksCompletedView_radius = 7;
    public static final int[] TasksCompletedView = {2130968832, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130970070};

    private R$styleable() {
    }
}
