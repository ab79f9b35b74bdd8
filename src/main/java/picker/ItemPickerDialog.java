/*
 * Bottom-anchored dialog with a single non-wrapping wheel over caller-supplied strings, starting
 * at initialIndex. It reports indices through UpdatePhoneNumberActivity.OnAreaSelectListener.
 * Every wheel movement reports the new index at once, and confirm reports the current index again
 * before dismissing. Cancel calls onCancel, even after scrolling has already reported indices.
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

import com.netease.lottery.my.setting.UpdatePhoneNumberActivity;
import com.netease.lottery.widget.picker.CustomNumberPicker;
import com.netease.lotterynews.R;

public class ItemPickerDialog extends Dialog {

    private int selectedIndex = 0;
    private Context context;
    private String[] items;
    /**
     * Becomes the picker value in onCreate, so it should lie between 0 and items.length - 1.
     */
    private int initialIndex;
    private UpdatePhoneNumberActivity.OnAreaSelectListener listener;

    public ItemPickerDialog(Context context, int themeResId, String[] items, int initialIndex, UpdatePhoneNumberActivity.OnAreaSelectListener listener) {
        super(context, themeResId);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.initialIndex = initialIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickerdialog_layout);

        CustomNumberPicker itemPicker = findViewById(R.id.item_picker);
        itemPicker.setDisplayedValues(items);
        itemPicker.setMinValue(0);
        itemPicker.setMaxValue(items.length - 1);
        itemPicker.setValue(initialIndex);
        // Synced with the picker so that confirming without scrolling reports initialIndex.
        selectedIndex = initialIndex;
        itemPicker.setWrapSelectorWheel(false);// 不循环滚动
        itemPicker.setNumberPickerDividerColor(itemPicker);
        itemPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);// 不让弹出键盘进行输入
        itemPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The listener receives each intermediate index while scrolling, not only the
                // final choice.
                listener.onAreaSelected(newVal);
                selectedIndex = newVal;
            }
        });

        TextView enable = findViewById(R.id.enable);
        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the last index already sent by the change listener, or initialIndex if
                // the wheel never moved.
                listener.onAreaSelected(selectedIndex);
                dismiss();
            }
        });

        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Window layout is set after super.show(): full width, content height, bottom gravity and
        // a 0.8 dim behind.
        super.show();


        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置动画
        window.setWindowAnimations(R.style.bottom_menu_animation);
        window.getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.dimAmount = 0.8f;
        p.alpha = 1.0f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(p);
    }

}
