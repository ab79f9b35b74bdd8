/*
 * Lays children out left to right and wraps to a new row when the next child, margins included,
 * would pass the inner width. onMeasure measures each child, groups the children into rows in
 * lineViews with each row's height in lineHeights, and sizes the container. onLayout then places
 * the children from those saved rows, so it depends on the lists left by the last measure. The
 * measured flag caches one measurement: later onMeasure calls reuse the saved size until onLayout
 * or onDraw clears it.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述  流式布局
 **/
public class FlowLayout extends ViewGroup {

    // 保存所有的子View
    private List<List<View>> lineViews = new ArrayList<>();
    // 保存每一行的高度
    private List<Integer> lineHeights = new ArrayList<>();
    // this容器所有的子View是否都measure过
    private boolean measured = false;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private int leftPadding = 0;
    private int topPadding = 0;
    private int rightPadding = 0;
    private int bottomPadding = 0;


    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so their margins count in both
        // measuring and layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing the flag here and in onLayout means the cached size serves every measure pass
        // until the next layout or draw.
        measured = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses the paddings cached by onMeasure rather than reading them again.
        int lineLeft = leftPadding;
        int lineTop = topPadding;
        // 获取行的数量
        int lineCount = lineViews.size();

        for (int i = 0; i < lineCount; i++) {
            // 获取第i行的Views
            List<View> views = lineViews.get(i);
            // 获取第i行的高度
            int lineHeight = lineHeights.get(i);

            for (int j = 0; j < views.size(); j++) {
                View view = views.get(j);
                LayoutParams params = view.getLayoutParams();
                MarginLayoutParams marginParams;

                if (params instanceof MarginLayoutParams) {
                    marginParams = (MarginLayoutParams) params;
                } else {
                    // Plain LayoutParams become a copy with zero margins, which matches what
                    // onMeasure assumed.
                    marginParams = new MarginLayoutParams(params);
                }

                // Each child is placed at the row top plus its own top margin, so a row is
                // top-aligned: lineTop 10 and topMargin 4 give childTop 14.
                int childLeft = lineLeft + marginParams.leftMargin;
                int childTop = lineTop + marginParams.topMargin;
                int childRight = childLeft + view.getMeasuredWidth();
                int childBottom = childTop + view.getMeasuredHeight();

                view.layout(childLeft, childTop, childRight, childBottom);
                lineLeft += view.getMeasuredWidth() + marginParams.leftMargin + marginParams.rightMargin;
            }
            // 将左边距重置
            lineLeft = leftPadding;
            // 换行
            lineTop += lineHeight;
        }
        measured = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While measured is true, the specs passed in are ignored and the cached size is reported
        // again, so a second pass with different specs gets the first pass's result.
        if (!measured) {
            int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

            leftPadding = getPaddingLeft();
            topPadding = getPaddingTop();

            rightPadding = getPaddingRight();
            bottomPadding = getPaddingBottom();

            int width = sizeWidth;
            int height = sizeHeight;
            // 宽度与子View保持一致
            int realWidth = 0;
            int realHeight = 0;

            // 获取子View的数量
            int childCount = getChildCount();
            // 保存
            lineViews.clear();
            lineHeights.clear();

            // 保存一行的子View
            List<View> views = new ArrayList<>();

            // 保存一行的宽度  也就是记录当前行的宽度
            int lineWidth = 0;
            // 保存一行的高度  也就是记录当前行的高度
            int lineHeight = 0;

            // 遍历所有的孩子
            for (int i = 0; i < childCount; i++) {
                // 获取孩子
                View child = getChildAt(i);
                // 测量孩子
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // 获取子View的LayoutParams
                LayoutParams params = child.getLayoutParams();
                MarginLayoutParams marginParams = null;
                // 处理margin
                if (params instanceof MarginLayoutParams) {
                    marginParams = (MarginLayoutParams) params;
                } else {
                    marginParams = new MarginLayoutParams(params);
                }
                // 获取子类的宽高
                int childWidth = child.getMeasuredWidth() + marginParams.leftMargin + marginParams.rightMargin;
                int childHeight = child.getMeasuredHeight() + marginParams.topMargin + marginParams.bottomMargin;

                // 换行  换行的条件有： 如果这一行行宽大于规定的宽度
                if (lineWidth + childWidth > sizeWidth - leftPadding - rightPadding) {
                    // 换行
                    // 将当前行宽度与realWidth进行比较  取最大值
                    realWidth = Math.max(realWidth, lineWidth);
                    realHeight += lineHeight;
                    // 保存lineHeight
                    lineHeights.add(lineHeight);
                    lineViews.add(views);

                    // 更新
                    views = new ArrayList<>();
                    views.add(child);

                    lineWidth = childWidth;
                    lineHeight = childHeight;
                } else {
                    // 继续添加View
                    // 计算lineHeight
                    lineHeight = Math.max(lineHeight, childHeight);
                    lineWidth = lineWidth + childWidth;
                    // 保存child
                    views.add(child);
                }

                // 当测量到最后一个孩子时  将最后一行的进行保存
                if (i == childCount - 1) {
                    realWidth = Math.max(realWidth, lineWidth);
                    realHeight += lineHeight;
                    // 保存lineHeight
                    lineHeights.add(lineHeight);
                    lineViews.add(views);
                }
            }

            // 设置this容器的宽度
            if (modeWidth == MeasureSpec.EXACTLY) {
                realWidth = width;
            } else {
                realWidth += leftPadding + rightPadding;
            }
            // 设置this容器的高度
            if (modeHeight == MeasureSpec.EXACTLY) {
                realHeight = height;
            } else {
                realHeight += topPadding + bottomPadding;
            }
            // 容器自己测量结束
            // 保存数据  realWidth与realHeight是容器的最终宽高
            measuredWidth = realWidth;
            measuredHeight = realHeight;

            // 注意： 这里虽然保存了自己的数据 但要在下面进行测量
            setMeasuredDimension(realWidth, realHeight);
            // 标记容器已经测量完成
            measured = true;
        }
        // Runs on every call, so a cached pass reports the saved size without measuring the
        // children again.
        setMeasuredDimension(measuredWidth, measuredHeight);

    }
}
