/*
 * Item decoration for a vertical grouped list. getItemOffsets reserves headerHeight above each
 * item whose position is a key in groupNames and dividerHeight above the others. onDraw fills that
 * gap with a header bar and group name, or with a divider. When stickyEnabled is set, onDrawOver
 * also pins the first visible item's group header at the top padding and pushes it up as the last
 * item of that group scrolls away.
 */
package com.netease.lottery.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * 悬停RecycleView
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute for the platform's list divider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    // 分割线
    private Drawable divider;
    // 分割线高度
    private int dividerHeight;
    // 组名头部高度
    private int headerHeight;
    // 需要显示组名的位置集合，说明如下：
    // 1、key:需要显示组名itemView的position
    // 2、value:组名
    private Map<Integer, String> groupNames;
    // 是否开启吸顶
    private boolean stickyEnabled;
    // 重用Paint
    private Paint bgPaint;
    private Paint textPaint;
    // 上下文
    private Context context;
    /**
     * Subtracted from the vertically centred baseline when drawing group names.
     */
    private float textOffset;
    /**
     * Text height used to centre group names inside headerHeight.
     */
    private float textHeight;

    /**
     * Walks back to the nearest key at or below position; with keys {0, 5}, position 7 gives the
     * name stored at 5, and no key found gives null.
     */
    private String findGroupName(int position) {
        for (int i = position; i >= 0; i--) {
            if (groupNames.containsKey(i)) {
                return groupNames.get(i);
            }
        }
        return null;
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // 画头部背景和文字（标题）
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!groupNames.containsKey(params.getViewLayoutPosition())) {
                // The divider fills the reserved gap above the child; for child top 100 and
                // dividerHeight 2 its bounds run from 98 to 100.
                final int top = child.getTop() - params.topMargin;
                final int bottom = top - dividerHeight;
                divider.setBounds(left, bottom, right, bottom + dividerHeight);
                divider.draw(c);
            } else {
                final int top = child.getTop() - params.topMargin;
                // Despite its name, bottom is the header's upper edge; the bar spans from top
                // minus headerHeight down to top.
                final int bottom = top - headerHeight;

                // 绘制每个组名
                float mHeaderTextStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());

                float mFloatingHeaderBottom = (float) bottom + (float) headerHeight;
                // Baseline sits half the spare height above the bar's bottom, minus textOffset;
                // headerHeight 40 and textHeight 20 put it 10 above the bottom before textOffset.
                float mFloatDrawY = mFloatingHeaderBottom - (headerHeight - textHeight) / 2.0f - textOffset;
                //绘制背景
                c.drawRect(left, bottom, right, bottom + headerHeight, bgPaint);
                c.drawText(groupNames.get(params.getViewLayoutPosition()), mHeaderTextStart, mFloatDrawY, textPaint);
            }
        }

    }


    //get item offsets
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int pos = parent.getChildViewHolder(view).getAdapterPosition();
        if (groupNames.containsKey(pos)) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, dividerHeight, 0, 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // RecycleView 为空时不需要处理
        if (null == parent) {
            return;
        }
        // 判断是否悬停
        if (!stickyEnabled) {
            return;
        }
        // Requires a LinearLayoutManager; any other manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // 获取第一个可见view的位置
        int itemPosition = layoutManager.findFirstVisibleItemPosition();
        // 没有可见item时不处理
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // 获取GroupName
        String groupName = findGroupName(itemPosition);
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        // 平移距离
        int viewBottom = 0;
        // 是否需要平移
        boolean needMove = false;
        // 下一个位置的组名不同时，需要把当前组名向上推
        if (findGroupName(itemPosition + 1) != null && !groupName.equals(findGroupName(itemPosition + 1))) {
            RecyclerView.ViewHolder vh = parent.findViewHolderForAdapterPosition(itemPosition);
            if (null == vh) {
                return;
            }
            // 当前item底部距离顶部小于header高度时，让组名随之平移，平移值为那段距离
            if ((vh.itemView.getTop() + vh.itemView.getMeasuredHeight()) < headerHeight) {
                // Save happens only when translating, and the matching restore is guarded by
                // needMove so the calls stay balanced.
                c.save();
                needMove = true;
                viewBottom = vh.itemView.getTop() + vh.itemView.getMeasuredHeight() - headerHeight;
                c.translate(0, viewBottom);
            }
        }
        final int left = parent.getPaddingLeft();
        // The pinned header is drawn at the top padding, not at any child's position.
        final int top = parent.getPaddingTop();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int size = headerHeight;
        //绘制背景
        c.drawRect(left, top, right, top + size, bgPaint);
        // 绘制每个组名
        float mHeaderTextStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        float mFloatingHeaderBottom = top + size;
        float mFloatDrawY = mFloatingHeaderBottom - (size - textHeight) / 2.0f - textOffset;
        c.drawText(groupName, mHeaderTextStart, mFloatDrawY, textPaint);
        // 恢复画布
        if (needMove) {
            c.restore();
        }
    }
}
