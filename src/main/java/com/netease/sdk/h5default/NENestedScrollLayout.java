/*
 * A FrameLayout that scrolls its own content vertically between minScrollY and maxScrollY and
 * snaps to the nearer end on release. onInterceptTouchEvent checks the drag direction, the current
 * scroll and the child's scroll to decide whether to take over a move. onTouchEvent then scrolls
 * by the finger delta, clamped to the range, and on ACTION_UP starts a Scroller animation that
 * computeScroll advances on each frame. Both handlers share lastTouchX and lastTouchY. Nothing
 * reacts until setNestedScrollEnable(true), and setScrollRange and setChildScrollView supply the
 * range and the child.
 */
package com.netease.sdk.h5default;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 支持嵌套滑动与松手吸附的布局
 */
public class NENestedScrollLayout extends FrameLayout {

    private int minScrollY; //最小滑动距离
    private int maxScrollY; //最大滑动距离
    private float lastTouchX; //上次手势点x坐标
    private float lastTouchY; //上次手势Y坐标
    private boolean nestedScrollEnabled;
    private boolean stickyScroll;
    private View childView;
    //用于手指松开后自动吸附的ScrollTo动画
    private Scroller scroller;

    public interface StickyScrollListener {

    }

    /**
     * Takes the maximum before the minimum.
     */
    public void setScrollRange(int maxScrollY, int minScrollY) {
        this.maxScrollY = maxScrollY;
        this.minScrollY = minScrollY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!nestedScrollEnabled) {
            return false;
        }
        boolean intercept = false;
        float currX = ev.getX();
        float currY = ev.getY();
        // Only moves can be intercepted; the other actions still fall through to refresh the last
        // touch point.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float deltaX = currX - lastTouchX;
                float deltaY = currY - lastTouchY;
                //判断滑动方向,手势方向单一才发送嵌套滑动
                if (Math.abs(deltaY) < Math.abs(deltaX)) {
                    // A mostly horizontal drag is left to the children.
                    break;
                }
                // With min 0 and max 300, a downward drag at 300 is taken only if the child is at
                // its top, an upward drag at 0 is taken, any vertical drag at 150 is taken, and an
                // upward drag at 300 is not.
                int currentScrollY = getScrollY();
                //最大化,向下滑，子view的scrollY为顶端,都需要拦截做滑动处理
                if (currentScrollY == maxScrollY && deltaY > 0 && getChildScrollY() == 0) {
                    intercept = true;
                    //最小化,向上滑,需要拦截做滑动处理
                } else if (currentScrollY == minScrollY && deltaY < 0) {
                    intercept = true;
                } else if (currentScrollY > minScrollY && currentScrollY < maxScrollY) {
                    intercept = true;
                }
                break;
            default:
                break;
        }
        // Updated on every event, including ACTION_DOWN, so the first move is measured from the
        // touch-down point.
        lastTouchX = currX;
        lastTouchY = currY;
        return intercept;
    }

    private int getChildScrollY() {
        // With no child set, it counts as being at its top.
        return childView != null ? childView.getScrollY() : 0;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!nestedScrollEnabled) {
            return false;
        }
        float currX = event.getX();
        float currY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch-down stops any snap animation so the finger takes over at once.
                scroller.abortAnimation();//中止动画，避免嵌套滑动过程用户手动滑动。
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = currX - lastTouchX;
                float deltaY = currY - lastTouchY;
                //判断滑动方向不对就不处理了
                if (Math.abs(deltaY) <= Math.abs(deltaX)) {
                    break;
                }
                // Scroll grows as the finger moves up: scrollY 100 with deltaY -30 gives 130. The
                // result is clamped only on the side the drag moves toward.
                int offectY = (int) (getScrollY() - deltaY);
                //deltaY为负数时，不超过最大滚动距离
                if (deltaY < 0 && offectY > maxScrollY) {
                    offectY = maxScrollY;
                } else if (deltaY > 0 && offectY < minScrollY) { //deltaY为正数时，不小于最小滚动距离
                    offectY = minScrollY;
                }
                scrollTo(getScrollX(), offectY);
                break;

            case MotionEvent.ACTION_UP:
                if (stickyScroll) {
                    // With min 0 and max 300 the midpoint is 150. Releasing at 100 animates by
                    // -100 to 0 over 200 ms, and releasing at 200 goes to 300.
                    int middleY = (maxScrollY + minScrollY) / 2;
                    int scrollToY = maxScrollY;
                    if (getScrollY() < middleY) {
                        scrollToY = minScrollY;
                    }
                    scroller.startScroll(getScrollX(), getScrollY(), 0, scrollToY - getScrollY(), 200);
                    // The redraw calls computeScroll, which keeps the animation moving.
                    invalidate();
                }
                break;
        }
        lastTouchX = currX;
        lastTouchY = currY;
        return false;
    }

    public void setStickyScoll(boolean sticky, StickyScrollListener stickyScrollListener) {
        this.stickyScroll = sticky;
    }

    public void setNestedScrollEnable(boolean nested) {
        this.nestedScrollEnabled = nested;
    }

    public NENestedScrollLayout(@NonNull Context context) {
        this(context, null);
    }

    public NENestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NENestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor delegates here, so the scroller is always present for the touch
        // handlers and computeScroll.
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            //返回值为true，表示动画还没有结束 因此我们需要一直请求重绘，直到模拟滚动结束
            scrollTo(scroller.getCurrX(), scroller.getCurrY());//通过不断的重绘不断的滚动，模拟效果
            postInvalidate();
        }
    }

    public void setChildScrollView(View chlid) {
        // The child's scrollY decides whether a downward drag at maxScrollY is intercepted.
        this.childView = chlid;
    }
}
