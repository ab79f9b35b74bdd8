/*
 * Bottom-anchored dialog with three non-wrapping wheels for year (1900 to 2019), month and day.
 * fillOptions builds the option arrays in the constructor, and onCreate binds them to the pickers.
 * A change of year or month rebuilds the day list for that month through updateDays and resets the
 * day to the first. The confirm button passes the joined text, such as "1980年1月1日", to the
 * listener. Cancel calls onCancel. Both buttons dismiss the dialog.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.netease.lottery.widget.picker.CustomNumberPicker;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

public class DatePickerDialog extends Dialog {

    /**
     * These defaults match the starting picker positions: year index 80 is 1900 + 80 = 1980, month
     * index 0 is 1, and day index 0 is 1日.
     */
    private String selectedYearText = "1980年";
    private String selectedMonthText = "1月";
    private String selectedDayText = "1日";
    /**
     * The numeric year and month are kept only to feed updateDays. No numeric day is stored.
     */
    private int selectedYear = 1980;
    private int selectedMonth = 1;

    private Context context;
    private OnDateSelectListener listener;

    /**
     * years and months are built once. days is replaced whenever updateDays runs.
     */
    private String[] years;
    private String[] months;
    private String[] days;

    private CustomNumberPicker yearPicker;
    private CustomNumberPicker monthPicker;
    private CustomNumberPicker dayPicker;

    /**
     * 更具不同年月份,动态变化 days
     */
    private void updateDays(int year, int month) {
        boolean isLeapYear = false;
        int maxDayOfMonth;
        // Gregorian leap rule. 2000 is divisible by 400 and is a leap year, giving February 29
        // days. 1900 is divisible by 100 but not 400, giving 28 days.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            isLeapYear = true;
        }

        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            maxDayOfMonth = 31;
        } else if (month == 2) {
            maxDayOfMonth = isLeapYear ? 29 : 28;
        } else {
            maxDayOfMonth = 30;
        }
        List<String> daysList = new ArrayList();
        daysList.clear();
        for (int i = 1; i <= maxDayOfMonth; i++) {
            daysList.add(i + "日");
        }
        days = (String[]) daysList.toArray(new String[daysList.size()]);
        // Before onCreate dayPicker is null, so only the array is rebuilt.
        if (dayPicker != null) {
            // Resetting to index 0 before swapping the arrays keeps the selection in range whether
            // the month has 28 or 31 days. selectedDayText is set to match.
            dayPicker.setValue(0);
            selectedDayText = days[0];
            dayPicker.setDisplayedValues(days);
            dayPicker.setMinValue(0);
            dayPicker.setMaxValue(days.length - 1);
        }
    }

    public DatePickerDialog(Context context, int themeResId, OnDateSelectListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        // The arrays must exist before onCreate reads them, so they are filled here.
        fillOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picker_data);

        yearPicker = (CustomNumberPicker) findViewById(R.id.year_picker);
        yearPicker.setDisplayedValues(years);
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(years.length - 1);
        // Index 80 is 1980, matching selectedYear's default.
        yearPicker.setValue(80);
        yearPicker.setWrapSelectorWheel(false);// 不循环滚动
        yearPicker.setNumberPickerDividerColor(yearPicker);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);// 不让弹出键盘
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Picker index to calendar year, for example 119 gives 2019.
                selectedYear = 1900 + newVal;
                selectedYearText = years[newVal];
                // 更新 天数
                updateDays(selectedYear, selectedMonth);
            }
        });

        monthPicker = (CustomNumberPicker) findViewById(R.id.month_picker);
        monthPicker.setDisplayedValues(months);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(months.length - 1);
        monthPicker.setValue(0);
        monthPicker.setWrapSelectorWheel(false);
        monthPicker.setNumberPickerDividerColor(monthPicker);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Index 0 is month 1, so the month passed to updateDays is 1-based.
                selectedMonth = 1 + newVal;
                selectedMonthText = months[newVal];
                // 更新 天数
                updateDays(selectedYear, selectedMonth);
            }
        });

        dayPicker = (CustomNumberPicker) findViewById(R.id.day_picker);
        // fillOptions creates 31 days, which fits the default January until the year or month
        // changes.
        dayPicker.setDisplayedValues(days);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(days.length - 1);
        dayPicker.setValue(0);
        dayPicker.setWrapSelectorWheel(false);
        dayPicker.setNumberPickerDividerColor(dayPicker);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDayText = days[newVal];
            }
        });

        TextView enable = (TextView) findViewById(R.id.enable);
        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is only the three display strings joined together, for example
                // "2000年2月29日".
                listener.onDateSelected(selectedYearText + selectedMonthText + selectedDayText);
                dismiss();
            }
        });

        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });

    }

    /**
     * Rebuilds the arrays with a fixed 31-day list. Calling it after onCreate does not update the
     * pickers already bound.
     */
    public void fillOptions() {
        int yearStart = 1900;
        int yearEnd = 2019;
        int monStart = 1;
        int monEnd = 12;
        int dayStart = 1;
        int dayEnd = 31;

        List<String> yearList = new ArrayList(); // 0~119
        for (int i = yearStart; i <= yearEnd; i++) {
            yearList.add(i + "年");
        }
        years = (String[]) yearList.toArray(new String[yearList.size()]);

        List<String> monList = new ArrayList(); // 0~11
        for (int i = monStart; i <= monEnd; i++) {
            monList.add(i + "月");
        }
        months = (String[]) monList.toArray(new String[monList.size()]);

        List<String> daysList = new ArrayList(); // 0~30
        for (int i = dayStart; i <= dayEnd; i++) {
            daysList.add(i + "日");
        }
        days = (String[]) daysList.toArray(new String[daysList.size()]);

    }

    @Override
    public void show() {
        // Window attributes are applied after super.show(), so the dialog's window has been set up
        // when they are changed.
        super.show();

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_menu_animation);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Dims the content behind the dialog to 0.8 while keeping the dialog itself fully
            // opaque.
            lp.dimAmount = 0.8f;
            lp.alpha = 1.0f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
    }

    /**
     * Receives the confirmed date text or a cancel; both are followed by dismiss.
     */
    public interface OnDateSelectListener {

        void onDateSelected(String text);

        void onCancel();
    }
}
