/*
 * Overlay panel that wraps a FilterItemContainer with an all-select check box and confirm and
 * cancel buttons, hidden until a caller shows it. Tapping the box or its label pushes the
 * all-or-none choice into the container, and the container reports back through SelectionListener
 * so the box follows single taps. Confirm hands the container's selected data to the
 * OnConfirmListener and, like cancel or a tap on the backdrop, hides the panel.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.netease.lottery.R;
import com.netease.lottery.competition.CompetitionFilterData;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class FilterView extends LinearLayout implements View.OnClickListener, FilterItemContainer.SelectionListener {
    public static final String TAG = FilterView.class.getSimpleName();

    /**
     * Items given to FilterItemContainer.setData must also be CompetitionFilterData, since the
     * container casts them.
     */
    public interface FilterItem {
        boolean isSelected();
        String getLabel();
    }

    public interface OnConfirmListener {
        void onConfirm(List<CompetitionFilterData> items);
    }

    private CheckBox allCheckBox;
    private FilterItemContainer itemContainer;

    // 确认按钮的回调
    private OnConfirmListener listener;


    public FilterView(Context context) {
        super(context);
        initView();
    }

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.check_text:
            case R.id.filter_all:
                // A disabled box ignores clicks on itself and on its label.
                if (!allCheckBox.isEnabled()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The check box toggles itself before its click listener runs, so only the label
                // click needs a manual toggle.
                if (v.getId() == R.id.check_text) allCheckBox.toggle();
                allCheckBox.invalidate();

                itemContainer.setSelectAll(allCheckBox.isChecked());
                break;
            // Absorbs clicks on the panel so they don't reach the default branch and close it.
            case R.id.filter_pannel:
                // 空白处的点击不处理
                break;
            case R.id.confirm:
                //确认按钮的点击事件，之后继续执行隐藏
                if (listener != null) {
                    // There is no break, so after confirming control falls through and hides the
                    // view.
                    listener.onConfirm(itemContainer.getSelectedData());
                }
            case R.id.cancel:
            // Also catches the backdrop view added in initView, which has no id.
            default:
                setVisibility(GONE);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onAllSelectionChanged(boolean selected) {
        allCheckBox.setChecked(selected);
        allCheckBox.invalidate();
    }

    @Override
    public void onNoneSelectionChanged(boolean none) {
    }

    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(0x33000000);
        // Inflated first, so the backdrop added next comes after this content in the vertical
        // order.
        inflate(getContext(), R.layout.view_filter, this);

        // 添加点击control区域的响应
        View child = new View(getContext());
        child.setOnClickListener(this);
        addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        allCheckBox = findViewById(R.id.filter_all);
        itemContainer = findViewById(R.id.filter_item_container);

        findViewById(R.id.check_text).setOnClickListener(this);
        findViewById(R.id.filter_all).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.filter_pannel).setOnClickListener(this);

        // Starts hidden; callers show it with setVisibility.
        setVisibility(GONE);
    }
}
