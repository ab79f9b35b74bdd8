/*
 * Builds a tab row from an adapter and keeps the titles, the indicator and the scroll position in
 * step with a pager. init rebuilds the whole view tree: an indicator layer under a horizontal row
 * of titles, wrapped in a scroll view unless adjust mode is on. After each layout, onLayout
 * measures every title into PositionData and hands the list to the indicator. Pager events then
 * drive the titles' enter and leave effects, the indicator and a centring scroll. While the pager
 * is idle, layout and selection snap everything to the current index. The tree is built only once
 * the navigator is attached to a MagicIndicator, or when the adapter reports a change.
 */
package com.netease.lottery.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lottery.widget.indicator.abs.IPagerNavigator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of titles from a {@link CommonNavigatorAdapter} with its indicator behind them. In adjust
 * mode the titles share the width by weight; otherwise they keep their width and scroll.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    /**
     * Same value as the pager's idle scroll state, so the states passed to
     * onPageScrollStateChanged can be compared against it.
     */
    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter mAdapter;
    /**
     * Only init reads this, so a change takes effect at the next rebuild.
     */
    private boolean mAdjustMode;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    /**
     * One entry per title, in title order, refilled on every layout; the indicator is given this
     * same list.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * The selected title. It survives rebuilds and is clamped to the new title count.
     */
    private int mCurrentIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * Set by the MagicIndicator; setAdapter builds the views only while this is true.
     */
    private boolean mAttached;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any adapter change rebuilds every title and the indicator from scratch.
            init();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) return;
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        // Before attachment, the build is left to onAttachToMagicIndicator.
        if (mAttached) init();
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) return null;
        // The cast holds because init adds only title views to this row.
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    public IPagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    private int count() {
        // The number of titles actually added. It can be lower than the adapter's count, because
        // titles that are not Views are skipped.
        return mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
    }

    private void init() {
        // Old titles and the old indicator are dropped, so any references kept from an earlier
        // build go stale.
        removeAllViews();
        mPositionDataList.clear();
        mIndicator = null;
        FrameLayout layers = new FrameLayout(getContext());
        mIndicatorContainer = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The indicator layer is added first, so it draws behind the titles.
        layers.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            layers.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(layers, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // Fill viewport stretches the row when the titles are narrower than the navigator.
            mScrollView.setFillViewport(true);
            layers.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mScrollView.addView(layers, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mAdapter == null) return;
        int total = mAdapter.getCount();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped, which is why count() can differ from
            // getCount().
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                // Zero width plus a weight splits the width by weight: weights 1, 1 and 2 on 400
                // px give 100, 100 and 200.
                lp.weight = mAdapter.getTitleWeight(getContext(), i);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView((View) title, lp);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Example: index 5 with three titles becomes 2; with no titles it becomes 0.
        if (mCurrentIndex >= count()) mCurrentIndex = Math.max(0, count() - 1);
        for (int i = 0; i < count(); i++) {
            IPagerTitleView title = getPagerTitleView(i);
            if (i == mCurrentIndex) title.onSelected(i, count());
            else title.onDeselected(i, count());
        }
        // Position data needs the new children laid out, and that happens in onLayout.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) return;
        // Child bounds are final only after layout, so positions are rebuilt here rather than in
        // init.
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // Only while the pager is idle is the indicator snapped to the selected title with a
            // zero offset; during a scroll, the pager's own events keep placing it.
            if (mScrollState == SCROLL_STATE_IDLE) {
                mIndicator.onPageSelected(mCurrentIndex);
                mIndicator.onPageScrolled(mCurrentIndex, 0, 0);
            }
        }
        if (mScrollState == SCROLL_STATE_IDLE) scrollToTitle(mCurrentIndex, 0);
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < count(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // The text to measure is either the title itself or, for a badge title, its inner
            // title.
            View content = v;
            if (v instanceof com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView) {
                View inner = (View) ((com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView) v).getInnerPagerTitleView();
                if (inner != null) content = inner;
            }
            if (content instanceof TextView) {
                TextView tv = (TextView) content;
                Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
                int textWidth = (int) tv.getPaint().measureText(String.valueOf(tv.getText()));
                int textHeight = (int) (fm.descent - fm.ascent);
                // For a badge title, the inner view's offset inside the badge is added to reach
                // navigator coordinates.
                int cx = data.mLeft + tv.getLeft() + tv.getWidth() / 2;
                int cy = data.mTop + tv.getTop() + tv.getHeight() / 2;
                // A plain text title is centred on its own bounds.
                if (content == v) {
                    cx = data.mLeft + v.getWidth() / 2;
                    cy = data.mTop + v.getHeight() / 2;
                }
                // Example: a title starting at 100 with width 80 and text 40 px wide gives centre
                // 140 and content from 120 to 160.
                data.mContentLeft = cx - textWidth / 2;
                data.mContentRight = cx + textWidth / 2;
                data.mContentTop = cy - textHeight / 2;
                data.mContentBottom = cy + textHeight / 2;
            } else {
                // Titles that are not text use their full bounds as content.
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    /** Keeps the selected title in the middle of the scroll view. */
    private void scrollToTitle(int position, float positionOffset) {
        if (mScrollView == null || mPositionDataList.isEmpty()) return;
        // Clamping keeps out-of-range pager positions inside the list. On the last title, next
        // equals current, so the centre stops moving.
        int current = Math.min(mPositionDataList.size() - 1, Math.max(0, position));
        int next = Math.min(mPositionDataList.size() - 1, current + 1);
        // Interpolates between the two titles' centres: centres 200 and 300 at offset 0.5 give
        // 250.
        float center = mPositionDataList.get(current).horizontalCenter()
                + (mPositionDataList.get(next).horizontalCenter() - mPositionDataList.get(current).horizontalCenter()) * positionOffset;
        // Scrolls so that centre lands in the middle of the navigator: with a width of 360 px, 250
        // - 180 = 70.
        mScrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) return;
        int total = count();
        // Enter and leave effects need a real neighbour and a nonzero offset, so the last title
        // and exact page stops are skipped.
        if (position >= 0 && position < total && positionOffset > 0 && position + 1 < total) {
            getPagerTitleView(position).onLeave(position, total, positionOffset, true);
            getPagerTitleView(position + 1).onEnter(position + 1, total, positionOffset, true);
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null) return;
        int total = count();
        // The old index decides which title leaves and sets the direction flag: moving from 1 to 3
        // passes true.
        int last = mCurrentIndex;
        mCurrentIndex = position;
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            if (i == position) {
                // A jump is reported as a full enter and leave (1), so the titles end in their
                // final state.
                title.onEnter(i, total, 1, last < position);
                title.onSelected(i, total);
            } else if (i == last) {
                title.onLeave(i, total, 1, last < position);
                title.onDeselected(i, total);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
            // During a scroll the indicator is left to the scroll events; when idle, it is placed
            // exactly on the new title.
            if (mScrollState == SCROLL_STATE_IDLE) mIndicator.onPageScrolled(position, 0, 0);
        }
        if (mScrollState == SCROLL_STATE_IDLE) scrollToTitle(position, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored first, so later layout and selection calls know whether the pager is moving.
        mScrollState = state;
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        // Attaching always rebuilds, so a navigator moved between indicators gets fresh views.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // Detaching keeps the views and only stops setAdapter from rebuilding.
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        // The adapter notifies its observers, which here means init runs again.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
