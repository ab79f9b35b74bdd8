/*
 * Creates three digit cells styled like those in CountDownView, with a default cell width of 52
 * dp, and offers setters that restyle those cells. Attributes come from the same styleable and are
 * read before the cells are built, because size, text size and background depend on them.
 */
package com.netease.lottery.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.netease.lottery.util.DeviceUtil;
import com.netease.lotterynews.R;

public class CountDownView1 extends LinearLayout {

    private TextView firstView;
    private TextView secondView;
    private TextView thirdView;

    float itemWidth = 0;
    float textSize = 0;
    int itemBackgroundRes = 0;
    int dotDrawableRes = 0;

    /**
     * readAttributes must run first, because createDigitView reads itemWidth, textSize and
     * itemBackgroundRes.
     */
    public CountDownView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }

    /**
     * Each call returns a new cell 33 dp high with 3 px side margins, centered white text in the
     * bundled font, and itemBackgroundRes as background.
     */
    private TextView createDigitView() {
        int digitViewTextLayoutWidth = DeviceUtil.dpToPx(getContext(), itemWidth);
        int digitViewTextLayoutHeight = DeviceUtil.dpToPx(getContext(), 33);
        TextView digitTextView = new TextView(getContext());
        LayoutParams layoutParamsTextViewHour = new LayoutParams(digitViewTextLayoutWidth, digitViewTextLayoutHeight);
        layoutParamsTextViewHour.leftMargin = 3;
        layoutParamsTextViewHour.rightMargin = 3;
        digitTextView.setLayoutParams(layoutParamsTextViewHour);
        digitTextView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.oswald_medium));
        digitTextView.setGravity(Gravity.CENTER);
        digitTextView.setTextColor(Color.WHITE);
        digitTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        digitTextView.setBackgroundResource(itemBackgroundRes);
        return digitTextView;
    }

    @SuppressLint("RestrictedApi")
    private void readAttributes(AttributeSet attrs) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(getContext(), attrs, com.netease.lottery.R.styleable.CountDownView);
        // The indexes match CountDownView, but the width default here is 52 instead of 24.
        itemWidth = attributes.getFloat(3, 52);
        textSize = attributes.getFloat(2, 20);
        itemBackgroundRes = attributes.getResourceId(0, R.drawable.shape_dot_count_down_bg);
        dotDrawableRes = attributes.getResourceId(1, R.drawable.shape_dot_count_down);
        attributes.recycle();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        firstView = createDigitView();
        secondView = createDigitView();
        thirdView = createDigitView();
    }

    public void setDotDrawable(int drawableId) {
        dotDrawableRes = drawableId;
    }

    /**
     * Each cell gets the drawable from its own getDrawable call, and itemBackgroundRes is left
     * unchanged.
     */
    public void setItemBackground(int drawableId) {
        firstView.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        secondView.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        thirdView.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
    }

    public void setTextColor(int color) {
        firstView.setTextColor(color);
        secondView.setTextColor(color);
        thirdView.setTextColor(color);
    }
}
