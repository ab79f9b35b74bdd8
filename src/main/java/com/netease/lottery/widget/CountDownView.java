/*
 * Shows a remaining duration as hours, minutes and seconds, with one styled TextView per digit, up
 * to four hour digits, and two-dot separators between the groups. The constructor reads styling
 * from XML attributes first, then creates the eight digit cells from that styling. rebuildViews
 * attaches the cells together with two newly built separators. setRemainingTime splits a
 * millisecond count into digits and hides unused leading hour cells, while the setters restyle the
 * cells or change the dot image for the next rebuild.
 */
package com.netease.lottery.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.netease.lottery.util.DeviceUtil;
import com.netease.lotterynews.R;

public class CountDownView extends LinearLayout {

    private TextView hourThousands;
    private TextView hourHundreds;
    private TextView hourTens;
    private TextView hourOnes;
    private TextView minuteTens;
    private TextView minuteOnes;
    private TextView secondTens;
    private TextView secondOnes;
    /**
     * After createDotView runs, this refers only to the second dot image of the separator built
     * most recently.
     */
    private ImageView dotImage;

    /**
     * Cell width and text size, both in dp, read by createDigitView; they must hold their final
     * values before initViews runs.
     */
    float itemWidth = 0;
    float textSize = 0;
    int itemBackgroundRes = 0;
    int dotDrawableRes = 0;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initViews, because createDigitView sizes and styles each
        // cell from itemWidth, textSize and itemBackgroundRes; reversed, the cells would be built
        // from the zero field defaults.
        readAttributes(attrs);
        initViews();
    }

    /**
     * Builds a 13 by 26 dp vertical column holding two images of the current dotDrawableRes, each
     * with 3 dp top and bottom padding, so a later setDotDrawable only appears in separators built
     * after it.
     */
    private View createDotView() {
        Context context = getContext();
        int dotLayoutWidth = DeviceUtil.dpToPx(context, 13);
        int dotLayoutHeight = DeviceUtil.dpToPx(context, 26);
        int dotImageViewPadding = DeviceUtil.dpToPx(context, 3);
        LinearLayout dotLinearLayout = new LinearLayout(context);
        dotLinearLayout.setOrientation(VERTICAL);
        dotLinearLayout.setGravity(Gravity.CENTER);
        LayoutParams linearLayoutLayoutParams = new LayoutParams(dotLayoutWidth, dotLayoutHeight);
        dotLinearLayout.setLayoutParams(linearLayoutLayoutParams);
        dotImage = new ImageView(context);

        dotImage.setImageResource(dotDrawableRes);
        dotImage.setPadding(0, dotImageViewPadding, 0, dotImageViewPadding);
        dotLinearLayout.addView(dotImage);

        dotImage = new ImageView(context);
        dotImage.setPadding(0, dotImageViewPadding, 0, dotImageViewPadding);
        dotLinearLayout.addView(dotImage);
        dotImage.setImageResource(dotDrawableRes);

        return dotLinearLayout;
    }

    /**
     * Each call returns a new cell: width from itemWidth in dp, a fixed 33 dp height, 3 px side
     * margins, centered white text sized in dp with the bundled font, and itemBackgroundRes as
     * background.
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
        // Index 3 gives itemWidth (default 24), index 2 textSize (default 20), index 0 the digit
        // background and index 1 the dot drawable; recycle must come after the last read.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(getContext(), attrs, com.netease.lottery.R.styleable.CountDownView);
        itemWidth = attributes.getFloat(3, 24);
        textSize = attributes.getFloat(2, 20);
        itemBackgroundRes = attributes.getResourceId(0, R.drawable.shape_dot_count_down_bg);
        dotDrawableRes = attributes.getResourceId(1, R.drawable.shape_dot_count_down);
        attributes.recycle();
    }

    /**
     * Only creates the eight cells; none is added to this layout until rebuildViews runs.
     */
    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hourThousands = createDigitView();
        hourHundreds = createDigitView();
        hourTens = createDigitView();
        hourOnes = createDigitView();
        minuteTens = createDigitView();
        minuteOnes = createDigitView();
        secondTens = createDigitView();
        secondOnes = createDigitView();
    }

    /**
     * Clearing first lets this run repeatedly without adding a cell twice, since a view can have
     * only one parent. The order is four hour cells, separator, two minute cells, separator, two
     * second cells.
     */
    public void rebuildViews() {
        removeAllViews();
        addView(hourThousands);
        addView(hourHundreds);
        addView(hourTens);
        addView(hourOnes);
        addView(createDotView());
        addView(minuteTens);
        addView(minuteOnes);
        addView(createDotView());
        addView(secondTens);
        addView(secondOnes);
    }

    /**
     * Hours do not wrap at 24. Example: 3,723,000 ms gives hour 1, minute 123,000 / 60,000 = 2 and
     * second 3,000 / 1,000 = 3, shown as 01:02:03 with the two leading hour cells hidden.
     */
    public void setRemainingTime(long millis) {
        long hour = millis / 3600000;
        long minute = (millis % 3600000) / 60000;
        long second = (millis % 60000) / 1000;
        if (hour < 10) {
            hourThousands.setVisibility(View.GONE);
            hourHundreds.setVisibility(View.GONE);
            hourTens.setText("0");
            hourOnes.setText(String.valueOf(hour));
        } else if (hour < 100) {
            hourThousands.setVisibility(View.GONE);
            hourHundreds.setVisibility(View.GONE);
            hourTens.setText(String.valueOf(hour / 10));
            hourOnes.setText(String.valueOf(hour % 10));
        } else if (hour < 1000) {
            hourThousands.setVisibility(View.GONE);
            hourHundreds.setVisibility(View.VISIBLE);
            hourHundreds.setText(String.valueOf(hour / 100));
            hourTens.setText(String.valueOf((hour % 100) / 10));
            hourOnes.setText(String.valueOf((hour % 100) % 10));
        } else {
            hourThousands.setVisibility(View.VISIBLE);
            hourHundreds.setVisibility(View.VISIBLE);
            hourThousands.setText(String.valueOf(hour / 1000));
            hourHundreds.setText(String.valueOf((hour % 1000) / 100));
            hourTens.setText(String.valueOf(((hour % 1000) % 100) / 10));
            hourOnes.setText(String.valueOf(((hour % 1000) % 100) % 10));
        }
        // Minutes and seconds never reach 60, so two cells suffice, and a leading "0" pads single
        // digits.
        if (minute < 10) {
            minuteTens.setText("0");
            minuteOnes.setText(String.valueOf(minute));
        } else {
            minuteTens.setText(String.valueOf(minute / 10));
            minuteOnes.setText(String.valueOf(minute % 10));
        }
        if (second < 10) {
            secondTens.setText("0");
            secondOnes.setText(String.valueOf(second));
        } else {
            secondTens.setText(String.valueOf(second / 10));
            secondOnes.setText(String.valueOf(second % 10));
        }
    }

    /**
     * Only stores the id; existing separators keep their image until rebuildViews builds new ones.
     */
    public void setDotDrawable(int drawableId) {
        dotDrawableRes = drawableId;
    }

    /**
     * Reaches all eight cells, hidden ones included, but leaves itemBackgroundRes unchanged.
     */
    public void setItemBackground(int drawableId) {
        hourThousands.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        hourHundreds.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        hourTens.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        hourOnes.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        minuteTens.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        minuteOnes.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        secondTens.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
        secondOnes.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
    }

    /**
     * Replaces the white set in createDigitView on all eight cells.
     */
    public void setTextColor(int color) {
        hourThousands.setTextColor(color);
        hourHundreds.setTextColor(color);
        hourTens.setTextColor(color);
        hourOnes.setTextColor(color);
        minuteTens.setTextColor(color);
        minuteOnes.setTextColor(color);
        secondTens.setTextColor(color);
        secondOnes.setTextColor(color);
    }
}
