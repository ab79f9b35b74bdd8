/*
 * Frame holding an inner title view and an optional badge view on top of it. Selection and scroll
 * callbacks are forwarded to the inner title. After the normal frame layout, onLayout moves the
 * badge according to separate horizontal and vertical anchor rules measured against the inner
 * title's bounds. Both setters add the badge after the title, so the badge draws above it.
 */
package com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.badge.BadgeAnchorConfig;

/**
 * Wraps a title and lays a badge view over it, pinned by an x and a y rule. With auto cancel on,
 * selecting the title removes the badge.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    /**
     * On by default, so the first selection of a badged title removes its badge.
     */
    private boolean mAutoCancelBadge = true;
    private BadgeAnchorConfig mXBadgeRule;
    private BadgeAnchorConfig mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onSelected(index, totalCount);
        // Runs after the inner title has been told and only removes the badge view; setting a new
        // badge brings one back.
        if (mAutoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without a badge, or when the inner title is not a View, the frame's own layout stays as
        // it is.
        if (mBadgeView == null || !(mInnerPagerTitleView instanceof View)) return;
        View inner = (View) mInnerPagerTitleView;
        int w = mBadgeView.getMeasuredWidth();
        int h = mBadgeView.getMeasuredHeight();
        // Starts from where the frame placed the badge, so an axis with no rule, or with an anchor
        // meant for the other axis, keeps that position.
        int x = mBadgeView.getLeft();
        int y = mBadgeView.getTop();
        if (mXBadgeRule != null) {
            int offset = mXBadgeRule.getOffset();
            switch (mXBadgeRule.getAnchor()) {
                case LEFT: x = inner.getLeft() + offset; break;
                // The badge's left edge sits on the inner title's right edge, moved by offset; a
                // negative offset pulls it over the title.
                case RIGHT: x = inner.getRight() + offset; break;
                // Centres the badge on the title: inner left 0, width 120, badge width 20 and
                // offset 4 give x = 0 + 60 - 10 + 4 = 54.
                case CENTER_X: x = inner.getLeft() + inner.getWidth() / 2 - w / 2 + offset; break;
                default: break;
            }
        }
        if (mYBadgeRule != null) {
            int offset = mYBadgeRule.getOffset();
            switch (mYBadgeRule.getAnchor()) {
                case TOP: y = inner.getTop() + offset; break;
                case BOTTOM: y = inner.getBottom() + offset; break;
                case CENTER_Y: y = inner.getTop() + inner.getHeight() / 2 - h / 2 + offset; break;
                default: break;
            }
        }
        // Keeps the measured size and only moves the badge.
        mBadgeView.layout(x, y, x + w, y + h);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return mInnerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        // Setting the same instance again is ignored, so the child list is not rebuilt.
        if (mInnerPagerTitleView == innerPagerTitleView) return;
        mInnerPagerTitleView = innerPagerTitleView;
        // This also removes the badge, which is re-added after the title so it keeps drawing on
        // top. An inner title that is not a View still gets callbacks but is not shown.
        removeAllViews();
        if (mInnerPagerTitleView instanceof View) {
            addView((View) mInnerPagerTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public View getBadgeView() {
        return mBadgeView;
    }

    public void setBadgeView(View badgeView) {
        // The old badge is removed before the new one is added, and null just removes it.
        if (mBadgeView == badgeView) return;
        if (mBadgeView != null) removeView(mBadgeView);
        mBadgeView = badgeView;
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean isAutoCancelBadge() {
        return mAutoCancelBadge;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    public BadgeAnchorConfig getXBadgeRule() {
        return mXBadgeRule;
    }

    public void setXBadgeRule(BadgeAnchorConfig xBadgeRule) {
        mXBadgeRule = xBadgeRule;
        // The new rule takes effect at the next layout pass.
        requestLayout();
    }

    public BadgeAnchorConfig getYBadgeRule() {
        return mYBadgeRule;
    }

    public void setYBadgeRule(BadgeAnchorConfig yBadgeRule) {
        mYBadgeRule = yBadgeRule;
        requestLayout();
    }
}
