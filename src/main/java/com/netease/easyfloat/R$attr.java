/*
 * Holds integer resource identifiers for the custom view attributes of the floating-window
 * widgets, one constant per attribute. R$styleable's arrays list these same values, so attribute
 * lookups can index them.
 */
package com.netease.easyfloat;

public final class R$attr {
    public static final int arcWidth = 2130968660;
    public static final int circleColor = 2130968832;
    public static final int closeShapeType = 2130968859;
    public static final int dotAngle = 2130969018;
    public static final int dotSize = 2130969019;
    public static final int durationTime = 2130969043;
    public static final int inRangeColor = 2130969225;
    public static final int loadingColor = 2130969398;
    public static final int normalColor = 2130969572;
    public static final int progressBgColor = 2130969646;
    public static final int progressColor = 2130969647;
    public static final int progressText = 2130969648;
    public static final int progressTextColor = 2130969649;
    public static final int progressTextSize = 2130969650;
    public static final int progressWidth = 2130969651;
    public static final int radius = 2130970070;
    public static final int zoomSize = 2130970633;

    /**
     * The private constructor stops the class from being instantiated, so callers only read the
     * static constants.
     */
    private R$attr() {
    }
}
