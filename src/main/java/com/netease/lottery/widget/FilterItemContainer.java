/*
 * Lays out a grid of one-line toggle labels, one per filter item, and keeps their selected flags
 * and the matching selected data objects in step as the user taps them. setData stores the items
 * and column count, then rebuilds the children and both state lists in a posted runnable.
 * onMeasure works out the cell size from the given width and the row count, and onLayout places
 * the children row by row. Each tap flips one child, updates both lists and reports the
 * all-selected and none-selected results to the listener. An empty item list shows one centred
 * hint instead of the grid.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.lottery.R;
import com.netease.lottery.competition.CompetitionFilterData;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ViewGroup，用于筛选器的Item列表
 */
@NBSInstrumented
public class FilterItemContainer extends ViewGroup implements View.OnClickListener {

    /**
     * Called from onClick after every tap; onAllSelectionChanged is also called once from
     * setData's rebuild when every item starts selected.
     */
    public interface SelectionListener {
        /**
         * 全选状态改变
         * @param selected  true=全选 false=没有全选
         */
        void onAllSelectionChanged(boolean selected);
        /**
         * Receives true only when the tap just deselected an item and no item is left selected; a
         * tap that selects always passes false.
         */
        void onNoneSelectionChanged(boolean none);
    }

    // list of labels to be put as childViews
    private List<? extends FilterView.FilterItem> items;
    // 记录子View的选中状态
    private List<Boolean> selectedStates;
    // 记录被选中的item
    private List<CompetitionFilterData> selectedData;
    // listener for the state of all selections
    private SelectionListener listener;


    /**
     * Set by computeSizes during measure; measuredHeight keeps its last value while items is still
     * null.
     */
    private int measuredWidth;
    private int measuredHeight;

    /**
     * Overwritten by setData and used as a divisor in layout and sizing, so it must be positive.
     */
    private int columnCount = 4;       // 列数
    /**
     * Also used as the vertical gap between rows.
     */
    private int horizontalGap;          // 子view间距
    private int itemPaddingTop;         // 子view文字的Padding
    private int itemWidth;              // 子view的宽度
    private int itemHeight;             // 子view的高度

    public FilterItemContainer(Context context) {
        super(context);
    }

    public FilterItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is used; its mode and the whole height spec are ignored,
        // so the height always comes from the row count.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        computeSizes(widthSize);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (items == null) {
            return;
        }

        // the list is empty
        if (items.isEmpty()) {
            // The posted rebuild may not have added the hint view yet when layout first runs after
            // setData.
            if (getChildCount() != 0) {
                layoutEmptyView(l, t, r, b);
            }
            return;
        }
        // 摆放每个子View，按从左到右、从上到下的顺序
        for (int i = 0, size = getChildCount(); i < size; i++) {
            // Example with four columns: child 5 goes to column 1, row 1, so its left is itemWidth
            // + horizontalGap and its top is itemHeight + horizontalGap.
            final int col = i % columnCount;
            final int row = i / columnCount;

            final int itemLeft = col * (itemWidth + horizontalGap);
            final int itemTop = row * (itemHeight + horizontalGap);
            final int itemRight = itemLeft + itemWidth;
            final int itemBottom = itemTop + itemHeight;

            // Positions start at 0,0 relative to this view; the l and t arguments are not added.
            getChildAt(i).layout(itemLeft, itemTop, itemRight, itemBottom);
        }
    }



    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The tag is the item index set in setData, so pos indexes both items and selectedStates.
        int pos = (int) v.getTag();
        // 改变对应的子View的选中状态
        boolean selected = !v.isSelected();
        v.setSelected(selected);

        // 将选中状态保存
        selectedStates.set(pos, selected);

        if (selected) {
            // The cast needs the items to be CompetitionFilterData; List.remove below finds the
            // entry by equals.
            selectedData.add(((CompetitionFilterData) items.get(pos)));
        } else {
            selectedData.remove((items.get(pos)));
        }

        // 检查是否全选
        boolean isAllSelected = false;
        boolean isNoneSelected = false;
        // Only the direction just taken needs checking: a tap that selects can't leave nothing
        // selected, and one that deselects can't leave everything selected.
        if (selected) {
            isAllSelected = true;
            // 如果当前选中状态为true，先假设定义为全选，进行检查，不全选则将标志变量改变
            for (Boolean b : selectedStates) {
                if (!b) {
                    isAllSelected = false;
                    break;
                }
            }
        } else {
            isNoneSelected = true;
            for (Boolean b : selectedStates) {
                if (b) {
                    isNoneSelected = false;
                    break;
                }
            }
        }
        listener.onAllSelectionChanged(isAllSelected);
        listener.onNoneSelectionChanged(isNoneSelected);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The children and both lists are built later on the message queue, so selectedStates and
     * selectedData are null until the first rebuild, and lists returned by the getters before a
     * later rebuild are replaced by new ones.
     */
    public void setData(List<? extends FilterView.FilterItem> items, int columnCount, SelectionListener listener) {
        this.items = items;
        this.listener = listener;
        this.columnCount = columnCount;

        // Lets measure see the new item count at once, before the children exist.
        requestLayout();
        // 重置状态并重新生成子View
        post(new Runnable() {
            @Override
            public void run() {
                selectedStates = new ArrayList<>();
                selectedData = new ArrayList<>();
                // Dropping the old children makes the tags run again from 0 to size minus one.
                removeAllViews();

                // 没有数据时的布局
                if (FilterItemContainer.this.items.isEmpty()) {
                    addEmptyView();
                } else {
                    // Starts true and is cleared by any unselected item.
                    boolean newAllSelectState = true;
                    // 生成每个Item的子View
                    for (int i = 0; i < FilterItemContainer.this.items.size(); i++) {
                        FilterView.FilterItem fdc = FilterItemContainer.this.items.get(i);
                        if (!fdc.isSelected()) {
                            newAllSelectState = false;
                        }

                        if (fdc.isSelected()) {
                            FilterItemContainer.this.selectedData.add(((CompetitionFilterData) fdc));
                        }

                        FilterItemContainer.this.selectedStates.add(fdc.isSelected());
                        // 生成子item
                        TextView v = new TextView(getContext());
                        v.setText(AccountUtil.limitText(fdc.getLabel(), 4));
                        v.setSelected(fdc.isSelected());
                        v.setTextColor(getResources().getColorStateList(R.color.filter_item_text_color));
                        v.setBackgroundResource(R.drawable.filter_item_bg);
                        v.setGravity(Gravity.CENTER);
                        v.setTag(i);
                        v.setTextSize(12);
                        v.setOnClickListener(FilterItemContainer.this);
                        // itemPaddingTop comes from the most recent computeSizes pass.
                        v.setPadding(0, itemPaddingTop, 0, 0);
                        v.setMaxLines(1);
                        // addViewInLayout adds without asking for a layout each time; the
                        // requestLayout after the loop covers all children in one pass.
                        addViewInLayout(v, -1, null, true);
                    }

                    // Only the all-selected case is reported here; a partial initial selection
                    // sends nothing, so the listener keeps what it last received.
                    if (newAllSelectState) {
                        FilterItemContainer.this.listener.onAllSelectionChanged(true);
                    }

                }
                requestLayout();
            }
        });
    }

    private void addEmptyView() {
        TextView tv = new TextView(getContext());
        tv.setText(R.string.no_competition_hint);
        tv.setTextSize(20);
        tv.setTextColor(0xff333333);
        addViewInLayout(tv, -1, null, true);
    }

    /**
     * Measures the hint with at most the screen width each way and centres it in this view's
     * bounds; a 1080 by 600 view with a 400 by 60 hint places it at 340,270 to 740,330.
     */
    private void layoutEmptyView(int l, int t, int r, int b) {
        View child = getChildAt(0);
        int childWidth = DensityUtil.getScreenWidth(getContext());
        child.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST));

        int emptyWidth = child.getMeasuredWidth();
        int emptyHeight = child.getMeasuredHeight();

        getChildAt(0).layout(
                (r - l - emptyWidth) / 2, // left
                (b - t - emptyHeight) / 2, // top
                (r - l + emptyWidth) / 2, // right
                (b - t + emptyHeight) / 2); // bottom
    }

    /**
     * Turns dp values into pixels rounded to the nearest whole one with the +0.5f.
     */
    private void computeSizes(int width) {
        DisplayMetrics dm = DensityUtil.getDisplayMetrics(getContext());

        measuredWidth = width;
        if (items == null) {
            return;
        }

        if (items.isEmpty()) {
            // A fixed 203dp height leaves room for the hint.
            measuredHeight = DensityUtil.dip2px(getContext(), 203f);
            return;
        }

        horizontalGap = (int) (14 * dm.density + 0.5f);
        // With width 1080, four columns and density 3 the gap is 42, so each cell is (1080 - 126)
        // / 4 = 238 pixels wide.
        itemWidth = (measuredWidth - horizontalGap * (columnCount - 1)) / columnCount;
        itemHeight = (int) (27 * dm.density + 0.5f);
        itemPaddingTop = (int)(4 * dm.density + 0.5f);

        // 计算行数
        int row = (items.size() + columnCount - 1) / columnCount;
        // Every row, the last included, counts one gap below it.
        measuredHeight = (itemHeight + horizontalGap) * row;
    }

    /**
     * Sets every child and its state to one value and rebuilds selectedData in child order,
     * without calling the listener; child i is matched to item i as the rebuild set them up.
     */
    public void setSelectAll(boolean isSelectAll) {
        int childCount = getChildCount();
        if (items == null || items.isEmpty()) {
            return;
        }

        selectedData.clear();
        for (int i = 0; i < childCount; i++) {
            selectedStates.set(i, isSelectAll);
            getChildAt(i).setSelected(isSelectAll);
            if (isSelectAll) {
                selectedData.add(((CompetitionFilterData) items.get(i)));
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Boolean> getSelectedStates() {
        return selectedStates;
    }

    public List<CompetitionFilterData> getSelectedData() {
        return selectedData;
    }

    public List<? extends FilterView.FilterItem> getmInitData() {
        return items;
    }
}
