/*
 * Draws one filled rounded rectangle that frames the text of a title and slides between titles as
 * the pager scrolls. The navigator hands over per-title bounds through onPositionDataProvide. Each
 * onPageScrolled call recomputes the rectangle from those bounds and requests a redraw, and onDraw
 * only paints what was last computed. Until position data arrives the rectangle stays empty, so
 * nothing visible is drawn.
 */
package com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/** A filled rounded box around the selected title's text that slides with the pager. */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int mVerticalPadding;
    private int mHorizontalPadding;
    private int mFillColor;
    private float mRoundRadius;
    /**
     * Becomes true once setRoundRadius has been called; from then on the fixed radius replaces the
     * half-height default, and nothing resets it.
     */
    private boolean mRoundRadiusSet;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private final RectF mRect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        mVerticalPadding = (int) (6 * density);
        mHorizontalPadding = (int) (10 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mFillColor);
        // With no radius set, half the height makes both ends fully round; for example, a box 40px
        // tall gets radius 20.
        float r = mRoundRadiusSet ? mRoundRadius : mRect.height() / 2;
        canvas.drawRoundRect(mRect, r, r, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int size = mPositionDataList.size();
        // Both indices are clamped into the list, so on the last page next equals current and the
        // box stays put, and position -1 uses the first entry.
        PositionData current = mPositionDataList.get(Math.min(size - 1, Math.max(0, position)));
        PositionData next = mPositionDataList.get(Math.min(size - 1, Math.max(0, position + 1)));
        // The left and right edges move linearly by positionOffset from the current text's edges
        // toward the next text's edges, widened by the padding. Example: current text 100..160,
        // next 200..300, padding 30, offset 0.5 gives left = 70 + 50 = 120 and right = 190 + 70 =
        // 260.
        mRect.left = current.mContentLeft - mHorizontalPadding + (next.mContentLeft - current.mContentLeft) * positionOffset;
        // Top and bottom come from the current title only, so the vertical size is not
        // interpolated.
        mRect.top = current.mContentTop - mVerticalPadding;
        mRect.right = current.mContentRight + mHorizontalPadding + (next.mContentRight - current.mContentRight) * positionOffset;
        mRect.bottom = current.mContentBottom + mVerticalPadding;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Stores the given list itself, so later reads in onPageScrolled see the list as it is at
        // that time.
        mPositionDataList = dataList;
    }

    public int getVerticalPadding() {
        return mVerticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
    }

    public int getHorizontalPadding() {
        return mHorizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        mRoundRadiusSet = true;
    }
}
