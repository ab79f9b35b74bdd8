/*
 * A bottom sheet dialog that offers up to three text options plus a cancel row. The options list
 * fills the rows when the layout is built in onCreate. Row taps are reported to
 * OptionClickListener as an index together with the anchor view passed to the constructor. show()
 * then docks the window full-width at the bottom with a slide animation and a dimmed background,
 * so the layout must be set before show() adjusts the window.
 */
package com.netease.lottery.competition.LiveRemind;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.lotterynews.R;

import java.util.List;

public class LiveRemindDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Passed back unchanged with every option callback, so one listener can serve several anchors.
     */
    private final View anchorView;
    private final List<String> options;
    /**
     * May be null. In that case the dialog still closes on tap but reports nothing.
     */
    private OptionClickListener listener;

    public LiveRemindDialog(Context context, View anchorView, List<String> options,OptionClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.anchorView = anchorView;
        this.options = options;
        this.listener = listener;
    }


    /**
     * Maps the three rows to indexes 0, 1 and 2. The cancel row matches no case, so it only
     * reaches dismiss().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mText1:
                if (listener != null) {
                    listener.onOptionClick(anchorView,0);
                }
                break;
            case R.id.mText2:
                if (listener != null) {
                    listener.onOptionClick(anchorView,1);
                }
                break;
            case R.id.mText3:
                if (listener != null) {
                    listener.onOptionClick(anchorView,2);
                }
                break;
        }
        // Runs for every click, so any option tap or cancel closes the dialog after the listener
        // returns.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_remind);
        TextView mText1 = (TextView) findViewById(R.id.mText1);
        TextView mText2 = (TextView) findViewById(R.id.mText2);
        TextView mText3 = (TextView) findViewById(R.id.mText3);
        TextView cancel = (TextView) findViewById(R.id.cancel);

        // With fewer than two options (or null), none of the rows are touched, and the texts and
        // visibility from the layout file stay. With exactly two options, the third row is hidden.
        // For example, ["A","B"] shows A and B, and the third row is gone.
        if (options!=null && options.size()>=2){
            mText1.setText(options.get(0));
            mText2.setText(options.get(1));
            if (options.size()>=3) {
                mText3.setText(options.get(2));
                mText3.setVisibility(View.VISIBLE);
            }else{
                mText3.setVisibility(View.GONE);
            }
        }

        mText1.setOnClickListener(this);
        mText2.setOnClickListener(this);
        mText3.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * The window attributes are changed after super.show(), when the dialog window already exists,
     * and the changes are then applied through setAttributes.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // 目标项显示在底部
        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.bottom_menu_animation);

        window.getWindowManager().getDefaultDisplay();

        //设置弹出层大小
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Full width plus bottom gravity makes the dialog span the screen edge to edge along the
        // bottom.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//控制dialog的宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//控制dialog的高度

        //设置背景灰色，与 FLAG_DIM_BEHIND 结合使用才会有背景灰色
        layoutParams.dimAmount = 0.8f;
        layoutParams.alpha = 1f; //设置透明度 0.0f---- 1.0f 完全透明，不透明

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

    /**
     * Receives the anchor from the constructor and the tapped row index, which is 0 to 2.
     */
    public interface OptionClickListener {
        void onOptionClick(View anchorView, int index);
    }
}
