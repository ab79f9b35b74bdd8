/*
 * Draws a rounded line near the bottom under the selected title. onPositionDataProvide stores the
 * titles' bounds. Each onPageScrolled picks the current and next titles, computes the line's left
 * and right edges for the chosen mode, and interpolates between them by the page offset. It also
 * blends the colour along the colour list. The line rectangle stays empty until the first scroll
 * event.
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
import java.util.Arrays;
import java.util.List;

/** A line under the selected title that slides and changes colour with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title, less xOffset on each side. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text, plus xOffset on each side. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    /**
     * Chooses how left and right compute the line's edges.
     */
    private int mMode = MODE_MATCH_EDGE;
    /**
     * Lifts the line above the bottom edge.
     */
    private float mYOffset;
    private float mLineHeight;
    private float mXOffset;
    private float mLineWidth;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * Null until setColors is called; without colours, the paint keeps whatever colour it already
     * has.
     */
    private List<Integer> mColors;
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults: 3 dp tall and, in exact mode, 10 dp wide.
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(PositionData d) {
        if (mMode == MODE_MATCH_EDGE) return d.mLeft + mXOffset;
        if (mMode == MODE_WRAP_CONTENT) return d.mContentLeft + mXOffset;
        // Any mode other than the first two centres a line of mLineWidth: a title at 100, 80 wide,
        // with a line width of 30 gives left 125.
        return d.mLeft + (d.width() - mLineWidth) / 2;
    }

    private float right(PositionData d) {
        if (mMode == MODE_MATCH_EDGE) return d.mRight - mXOffset;
        if (mMode == MODE_WRAP_CONTENT) return d.mContentRight - mXOffset;
        // Same centring on the right edge: the example above gives right 155.
        return d.mLeft + (d.width() + mLineWidth) / 2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int size = mPositionDataList.size();
        // Clamping makes the last position use itself as next, so the line stays put at the end.
        PositionData current = mPositionDataList.get(Math.min(size - 1, Math.max(0, position)));
        PositionData next = mPositionDataList.get(Math.min(size - 1, Math.max(0, position + 1)));
        if (mColors != null && !mColors.isEmpty()) {
            // Colours cycle by position: with two colours, page 0 blends from the first to the
            // second, and page 1 from the second back to the first.
            int from = mColors.get(Math.abs(position) % mColors.size());
            int to = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor(blend(positionOffset, from, to));
        }
        // Interpolation example: left 100 now and 200 next at offset 0.25 gives 125.
        mLineRect.left = left(current) + (left(next) - left(current)) * positionOffset;
        mLineRect.right = right(current) + (right(next) - right(current)) * positionOffset;
        // The line is mLineHeight tall and sits mYOffset above the bottom.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    /**
     * Blends each of the four 8-bit ARGB channels separately, truncating toward zero; e.g. a
     * channel going from 0 to 255 at 0.5 gives 127. The unsigned shift keeps an alpha above 127
     * from being sign-extended.
     */
    static int blend(float fraction, int start, int end) {
        int a = (start >>> 24) + (int) (((end >>> 24) - (start >>> 24)) * fraction);
        int r = ((start >> 16) & 0xff) + (int) ((((end >> 16) & 0xff) - ((start >> 16) & 0xff)) * fraction);
        int g = ((start >> 8) & 0xff) + (int) ((((end >> 8) & 0xff) - ((start >> 8) & 0xff)) * fraction);
        int b = (start & 0xff) + (int) (((end & 0xff) - (start & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps a reference to the list, not a copy. CommonNavigator refills that same list on
        // each layout, so the indicator sees new positions without another call.
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Only the three mode constants are accepted.
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) throw new IllegalArgumentException("mode " + mode + " not supported.");
        mMode = mode;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(Integer... colors) {
        // The first colour is applied at once, so the line has a colour before any scroll.
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) mPaint.setColor(mColors.get(0));
    }

    public Paint getPaint() {
        return mPaint;
    }
}
