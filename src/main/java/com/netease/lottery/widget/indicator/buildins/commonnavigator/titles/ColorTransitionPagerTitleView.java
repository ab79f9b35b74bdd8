/*
 * Text title that replaces the base class's colour switch with a gradual blend. While the pager
 * scrolls, a leaving title fades from the selected colour to the normal colour, and an entering
 * title fades from normal to selected, by the given percent.
 */
package com.netease.lottery.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;

/** Text title whose colour moves between normal and selected as the pager moves. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(enterPercent, mNormalColor, mSelectedColor));
    }

    /**
     * Interpolates each ARGB channel linearly and truncates toward zero; the >>> shift reads alpha
     * as unsigned. Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives 0xFF7F7F7F.
     */
    private static int blend(float fraction, int start, int end) {
        int a = (start >>> 24) + (int) (((end >>> 24) - (start >>> 24)) * fraction);
        int r = ((start >> 16) & 0xff) + (int) ((((end >> 16) & 0xff) - ((start >> 16) & 0xff)) * fraction);
        int g = ((start >> 8) & 0xff) + (int) ((((end >> 8) & 0xff) - ((start >> 8) & 0xff)) * fraction);
        int b = (start & 0xff) + (int) (((end & 0xff) - (start & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
