/*
 * WebView that takes part in nested scrolling as a child, passing the protocol calls to a
 * NestedScrollingChildHelper. onTouchEvent turns each vertical drag step into a pre-scroll offered
 * to the parent, then a scroll report with the consumed and unconsumed parts. The gesture state
 * lastY, nestedYOffset and the two reused arrays is shared across the events of one gesture.
 * ACTION_DOWN starts the nested scroll and clears the arrays, and UP, CANCEL or a second pointer
 * stops it.
 */
package com.netease.lottery.widget.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.netease.lottery.base.BaseWebView;

public class NestedScrollWebView extends BaseWebView implements NestedScrollingChild {

    /**
     * Last finger Y used to compute the next step's delta, corrected by how far the parent moved
     * this view in the window.
     */
    private int lastY;
    /**
     * Reused out-array for the window offset reported by the parent; index 1 holds the vertical
     * part.
     */
    private final int[] scrollOffset = new int[2];
    /**
     * Reused out-array for the distance the parent consumed in pre-scroll; index 1 holds the
     * vertical part.
     */
    private final int[] scrollConsumed = new int[2];
    /**
     * Total vertical distance the parent moved this view during the current gesture, reset on
     * ACTION_DOWN and added to event locations.
     */
    private int nestedYOffset;
    private boolean reOntouchEvent = true;

    public NestedScrollWebView(Context context) {
        super(context);
        initChildHelper();
    }

    /**
     * Set by initChildHelper, which every constructor calls after super, so the delegating methods
     * can use it.
     */
    private NestedScrollingChildHelper childHelper;


    private void initChildHelper() {
        childHelper = new NestedScrollingChildHelper(this);
        //设置支持嵌套滑动
        setNestedScrollingEnabled(true);
    }


    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Separate copy of the event that the MOVE path offsets by the window shifts before it may
        // be handed to the WebView.
        MotionEvent motionEvent = MotionEvent.obtain(event);
        boolean hasView = false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0;
        }
        // Read before offsetLocation, so y is the event's own coordinate without the accumulated
        // offset.
        int y = (int) event.getY();
        event.offsetLocation(0, nestedYOffset);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                hasView = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; for example lastY 500 and y 470 give diffy
                // 30.
                int diffy = lastY - y;
                //先分发给父View处理
                if (dispatchNestedPreScroll(0, diffy, scrollConsumed, scrollOffset)) {
                    // Only the part the parent did not take remains for this view.
                    diffy -= scrollConsumed[1];
                    motionEvent.offsetLocation(0, scrollOffset[1]);
                    nestedYOffset += scrollOffset[1];
                }
                int oldY = getScrollY();
                // Removing the window shift keeps the next delta measured from where the finger
                // now is relative to the moved view.
                lastY = y - scrollOffset[1];
                // Scroll position is clamped at zero; with oldY 10 and diffy -30, scrolledy is 0,
                // 10 is taken here and -20 is left over.
                int scrolledy = Math.max(0, oldY + diffy);
                // diffy now holds the leftover, reported to the parent as unconsumed.
                diffy -= (scrolledy - oldY);
                if (dispatchNestedScroll(0, scrolledy - oldY, 0, diffy, scrollOffset)) {
                    lastY -= scrollOffset[1];
                    motionEvent.offsetLocation(0, scrollOffset[1]);
                    nestedYOffset += scrollOffset[1];
                }
                //如果不需要显示嵌套效果，则需要重新处理onTouchEvent事件
                if (scrollConsumed[1] != 0 || scrollOffset[1] != 0) {
                    break;
                }
                hasView = super.onTouchEvent(motionEvent);
                motionEvent.recycle();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A second finger going down also ends the nested scroll for the gesture.
            case MotionEvent.ACTION_POINTER_DOWN:
                stopNestedScroll();
                hasView = super.onTouchEvent(event);
                break;
            default:
                break;
        }
        return hasView;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    public void setReOntouchEvent(boolean reOntouchEvent) {
        this.reOntouchEvent = reOntouchEvent;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Clearing the arrays keeps values from an earlier gesture out of the first MOVE's check.
        scrollOffset[0] = 0;
        scrollOffset[1] = 0;
        scrollConsumed[0] = 0;
        scrollConsumed[1] = 0;
        return this.childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.childHelper.stopNestedScroll();
    }


    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChildHelper();
    }
}
