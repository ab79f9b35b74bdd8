/*
 * Turns a horizontal RadioGroup into a segmented control by giving each RadioButton child a
 * state-dependent rounded background and text colour. Styling attributes are read once in the
 * constructor and applied by updateBackground. That method runs after inflation, so buttons added
 * later in code stay unstyled until it is called again.
 */
package com.netease.lottery.widget.Segment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netease.lottery.R;

/**
 * Horizontal RadioGroup drawn as a segmented control: its RadioButtons sit side by side in one
 * rounded, bordered box, the checked one filled with the tint colour.
 */
public class SegmentedGroup extends RadioGroup {
    private final int borderWidth;
    private final float cornerRadius;
    private final int tintColor;
    private final int uncheckedTintColor;
    private final int borderUncheckedColor;
    private final int checkedTextColor;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedGroup, 0, 0);
        // Defaults when an attribute is absent: a 1dp border, 5dp corners, a transparent unchecked
        // fill, an unchecked border in the tint colour and white checked text.
        borderWidth = (int) a.getDimension(R.styleable.SegmentedGroup_sc_border_width, density);
        cornerRadius = a.getDimension(R.styleable.SegmentedGroup_sc_corner_radius, 5 * density);
        tintColor = a.getColor(R.styleable.SegmentedGroup_sc_tint_color, Color.parseColor("#FE4144"));
        uncheckedTintColor = a.getColor(R.styleable.SegmentedGroup_sc_unchecked_tint_color, Color.TRANSPARENT);
        borderUncheckedColor = a.getColor(R.styleable.SegmentedGroup_sc_border_unchecked_color, tintColor);
        checkedTextColor = a.getColor(R.styleable.SegmentedGroup_sc_checked_text_color, Color.WHITE);
        // Recycled only after all six reads, since the array cannot be read afterwards.
        a.recycle();
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    /** Gives each RadioButton its segment background and text colours. */
    public void updateBackground() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton)) continue;
            // Only the first child rounds its left corners and only the last rounds its right
            // ones; a single child gets both. The radii array holds x and y for top-left,
            // top-right, bottom-right, then bottom-left.
            float l = i == 0 ? cornerRadius : 0;
            float r = i == count - 1 ? cornerRadius : 0;
            float[] radii = {l, l, r, r, r, r, l, l};
            StateListDrawable bg = new StateListDrawable();
            // The checked state is added first because a state list takes the first match and the
            // empty set matches every state; the text colour list below keeps the same order.
            bg.addState(new int[]{android.R.attr.state_checked}, segment(radii, tintColor, tintColor));
            bg.addState(new int[]{}, segment(radii, uncheckedTintColor, borderUncheckedColor));
            child.setBackground(bg);
            ((RadioButton) child).setButtonDrawable(null);
            ((RadioButton) child).setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, {}}, new int[]{checkedTextColor, tintColor}));
        }
    }

    private GradientDrawable segment(float[] radii, int fill, int border) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadii(radii);
        d.setColor(fill);
        // Both states use borderWidth, so only the border colour differs between them.
        d.setStroke(borderWidth, border);
        return d;
    }
}
