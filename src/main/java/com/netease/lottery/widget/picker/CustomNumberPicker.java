/*
 * NumberPicker that styles every EditText child as it is added, setting a text color and a size of
 * 19. The three addView overrides all route through styleEditText, so children that NumberPicker
 * adds itself are covered as well. setNumberPickerDividerColor uses reflection on NumberPicker's
 * private fields to replace a picker's selection divider drawable and height.
 */
package com.netease.lottery.widget.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.netease.lotterynews.R;

import java.lang.reflect.Field;

public class CustomNumberPicker extends NumberPicker {

    /**
     * Used only by setNumberPickerDividerColor; styleEditText reads getContext() instead, so it
     * works even if children are added before this field is set.
     */
    private Context context;

    public CustomNumberPicker(Context context) {
        super(context);
        this.context = context;
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void styleEditText(View view) {
        if (view instanceof EditText) {
            EditText textView = (EditText) view;
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text1));
            // The single-argument setTextSize takes scaled pixels (sp).
            textView.setTextSize(19);
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index,
                        android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }
    /**
     * 设置分割线颜色和高度
     */
    public void setNumberPickerDividerColor(NumberPicker picker) {
        // Fields are matched by name; if no field has that name, nothing changes, and a failing
        // set only prints its stack trace.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.transverse_line));
                    pf.set(picker, colorDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops after the first field with the matching name.
                break;
            }
        }

        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    // Writes the int 2 straight into the field, with no dp conversion.
                    pf.set(picker, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
