/*
 * Frame that wraps one scrolling content view and lets the user drag it down past its top or up
 * past its bottom, bringing a header or footer into view by translation only.
 * onInterceptTouchEvent decides when a drag starts. onTouchEvent then moves everything through
 * moveTo, and on release it either starts refreshing or loading, or animates back to rest. Callers
 * must end each started phase with finishRefreshing or a finishLoadmore variant, because new drags
 * are refused while either flag is set. Pure scroll mode allows dragging in both directions but
 * never shows the header or footer and never starts either action.
 */
package com.netease.lottery.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.netease.lottery.R;

/**
 * Pull-down-to-refresh and pull-up-to-load-more container for one scrolling child, with
 * {@link HeaderRefreshView} above it and {@link BottomLoadView} below it. Listeners come in the
 * forms the screens use: {@link OnRefreshListener} and {@link RefreshListener}.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private final HeaderRefreshView headerView;
    private final BottomLoadView bottomView;
    private View contentView;
    /**
     * Pull distance in pixels at which releasing starts a refresh, and also the header's height;
     * 60dp unless set by attribute.
     */
    private final float headHeight;
    private final float bottomHeight;
    /**
     * Largest offset in either direction; by default 2.5 times the head height, which is 150dp
     * with the 60dp default.
     */
    private final float maxOverScroll;
    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean pureScrollModeOn = false;
    private boolean showOverlayRefreshView = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /**
     * Current vertical translation of the content: a positive value shows the header and a
     * negative value shows the footer.
     */
    private float offset;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    private Runnable refreshAction;
    private Runnable loadMoreAction;
    private ValueAnimator offsetAnimator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwinklingRefreshLayout, defStyleAttr, 0);
        headHeight = a.getDimension(R.styleable.TwinklingRefreshLayout_tr_head_height, 60 * density);
        bottomHeight = a.getDimension(R.styleable.TwinklingRefreshLayout_tr_bottom_height, 50 * density);
        maxOverScroll = a.getDimension(R.styleable.TwinklingRefreshLayout_tr_overscroll_height, 2.5f * headHeight);
        enableLoadmore = a.getBoolean(R.styleable.TwinklingRefreshLayout_tr_enable_loadmore, true);
        pureScrollModeOn = a.getBoolean(R.styleable.TwinklingRefreshLayout_tr_pureScrollMode_on, false);
        showOverlayRefreshView = a.getBoolean(R.styleable.TwinklingRefreshLayout_tr_show_overlay_refreshview, true);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = new HeaderRefreshView(context);
        bottomView = new BottomLoadView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the first inflated child as the content before the header and footer are added.
        if (getChildCount() > 0) contentView = getChildAt(0);
        LayoutParams hp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP);
        // Both views are inserted at index 0, so the footer ends up first, the header second and
        // the content after them, drawing above both.
        addView(headerView, 0, hp);
        LayoutParams bp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) bottomHeight, Gravity.BOTTOM);
        addView(bottomView, 0, bp);
        // Places the header and footer just outside the edges and hides them.
        moveTo(0);
    }

    private View content() {
        if (contentView == null && getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                // Keeps the last child that is neither the header nor the footer.
                if (c != headerView && c != bottomView) contentView = c;
            }
        }
        return contentView;
    }

    private void moveTo(float y) {
        offset = y;
        View c = content();
        if (c != null) c.setTranslationY(y);
        // The header is pinned to the top with its own height, so y - headHeight puts its bottom
        // edge on the content's top edge; the footer mirrors this below.
        headerView.setTranslationY(y - headHeight);
        // The header is visible only while pulled down and the footer only while pulled up, and
        // neither is visible in pure scroll mode.
        headerView.setVisibility(y > 0 && !pureScrollModeOn ? VISIBLE : INVISIBLE);
        bottomView.setTranslationY(y + bottomHeight);
        bottomView.setVisibility(y < 0 && !pureScrollModeOn ? VISIBLE : INVISIBLE);
    }

    private void animateTo(float target, final Runnable end) {
        // Cancels any running animation so that two animators never drive the offset at once.
        if (offsetAnimator != null) offsetAnimator.cancel();
        ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
        offsetAnimator = animator;
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        if (end != null) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // No new drag starts while refreshing or loading, or when there is no content.
                if (refreshing || loadingMore || c == null) break;
                float dy = ev.getY() - downY;
                // A pull down starts only once the finger passes the touch slop and the content is
                // already scrolled to its top; a pull up needs the content at its bottom.
                if (dy > touchSlop && (enableRefresh || pureScrollModeOn) && !c.canScrollVertically(-1)) {
                    dragging = 1;
                } else if (dy < -touchSlop && (enableLoadmore || pureScrollModeOn) && !c.canScrollVertically(1)) {
                    dragging = -1;
                }
                if (dragging != 0) {
                    if (offsetAnimator != null) offsetAnimator.cancel();
                    // Resets the start point so the offset grows from zero instead of jumping by
                    // the slop.
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no drag was started here, events go to the frame's default handling.
        if (dragging == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Halving the finger travel gives the drag its resistance: 300px of movement moves
                // the content 150px.
                float dy = (ev.getY() - downY) / 2;
                if (dragging > 0) {
                    // Clamped to 0..maxOverScroll so a pull down cannot reverse into a pull up.
                    float y = Math.max(0, Math.min(dy, maxOverScroll));
                    moveTo(y);
                    // Passes the pull fraction, the header height and the offset; with a 180px
                    // header and a 150px offset the fraction is about 0.83.
                    headerView.onPulling(y / headHeight, headHeight, y);
                } else {
                    float y = Math.min(0, Math.max(dy, -maxOverScroll));
                    moveTo(y);
                    bottomView.onPulling(-y / bottomHeight, bottomHeight, -y);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The direction is saved before dragging is cleared, because the choice below
                // depends on it.
                int dir = dragging;
                dragging = 0;
                // Releasing at or past the header height starts a refresh; for example, 400px of
                // travel gives offset 200, which is past 180. Shorter pulls spring back.
                if (dir > 0 && enableRefresh && !pureScrollModeOn && offset >= headHeight) {
                    startRefresh();
                } else if (dir < 0 && enableLoadmore && !pureScrollModeOn && -offset >= bottomHeight) {
                    startLoadMore();
                } else {
                    if (dir > 0) headerView.onReleasing(offset / headHeight, headHeight, offset);
                    animateTo(0, null);
                }
                return true;
            default:
                return true;
        }
    }

    /** Shows the header in its refreshing state and calls the listener's refresh. */
    public void startRefresh() {
        // A second call while refreshing is ignored, so the listener runs once per phase.
        if (refreshing) return;
        refreshing = true;
        headerView.startRefreshing(1, headHeight);
        // With the overlay on, the header stays open at its full height; otherwise the content
        // returns to rest while refreshing is still true. The listener is called after the
        // animation starts, on the same thread.
        animateTo(showOverlayRefreshView ? headHeight : 0, null);
        if (refreshAction != null) refreshAction.run();
    }

    /** Shows the footer in its loading state and calls the listener's load-more. */
    public void startLoadMore() {
        if (loadingMore) return;
        loadingMore = true;
        bottomView.startRefreshing(1, bottomHeight);
        animateTo(-bottomHeight, null);
        if (loadMoreAction != null) loadMoreAction.run();
    }

    public void finishRefreshing() {
        // Does nothing unless a refresh is in progress; clearing the flag lets new drags start
        // again.
        if (!refreshing) return;
        refreshing = false;
        headerView.onFinish();
        animateTo(0, null);
    }

    public void finishLoadmore() {
        if (!loadingMore) return;
        loadingMore = false;
        bottomView.onFinish();
        animateTo(0, null);
    }

    /**
     * Alias of finishLoadmore, as is finishLoadMore below.
     */
    public void finishLoadingMore() {
        finishLoadmore();
    }

    public void finishLoadMore() {
        finishLoadmore();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setPureScrollModeOn(boolean on) {
        pureScrollModeOn = on;
        // Turning pure scroll mode on also disables refresh and load more; turning it off does not
        // re-enable them.
        if (on) {
            enableRefresh = false;
            enableLoadmore = false;
        }
    }

    public void setEnableOverlayRefreshView(boolean enable) {
        showOverlayRefreshView = enable;
    }

    private void setActions(Runnable refresh, Runnable loadMore) {
        refreshAction = refresh;
        loadMoreAction = loadMore;
    }

    public void setOnRefreshListener(final OnRefreshListener l) {
        // Load more calls both onLoadMore and onLoadmore, so a listener may override either one.
        setActions(() -> l.onRefresh(this), () -> {
            l.onLoadMore(this);
            l.onLoadmore(this);
        });
    }

    public void setOnRefreshListener(final RefreshListener l) {
        // Replaces any actions set by the other overload.
        setActions(() -> l.onRefresh(this), () -> l.onLoadMore(this));
    }

    /** Listener; screens override onLoadMore or onLoadmore, both are called on load more. */
    public abstract static class OnRefreshListener {
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        }

        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        }

        public void onLoadmore(TwinklingRefreshLayout refreshLayout) {
        }
    }

    public abstract static class RefreshListener {
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        }

        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        }
    }
}
