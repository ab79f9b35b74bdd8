/*
 * Wraps a web view container so that vertical drags are first offered to a nested-scrolling parent
 * and only then forwarded to the inner web view. The container takes every touch and handles it in
 * onTouchEvent. That method starts a nested scroll on down, runs pre-scroll and scroll dispatch on
 * each move, and stops on up, cancel or a second pointer. The NestedScrollingChild methods
 * delegate to one helper bound to the inner web view. Two shared arrays carry consumed distance
 * and window offset between these calls. The X5 switch, read on each event, picks which inner view
 * type receives the event.
 */
package com.netease.lottery.manager.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.util.LogUtil
import com.netease.sdk.view.NTESWebView
import com.netease.sdk.view.NTESX5WebView
import com.netease.sdk.view.WebViewContainer
import kotlin.math.max

class DefaultNestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebViewContainer(context, attrs, defStyleAttr), NestedScrollingChild {

    val TAG = DefaultNestedScrollWebView::class.java.simpleName

    /**
     * Previous touch Y, reduced by any window shift the parent caused, so the next move's delta
     * measures finger travel only.
     */
    private var lastTouchY = 0
    /**
     * Total shift the parent applied to this view during the current gesture; reset on ACTION_DOWN
     * and added to each incoming event's location.
     */
    private var nestedOffsetY = 0
    /**
     * Index 1 receives this view's vertical shift in its window from each dispatch;
     * startNestedScroll zeroes it.
     */
    private val offsetInWindow = IntArray(2)
    /**
     * Index 1 receives the pixels the parent consumed during pre-scroll; startNestedScroll zeroes
     * it.
     */
    private val consumedOffset = IntArray(2)

    /**
     * Bound to the inner web view rather than this container, so the parent search starts from
     * that view; first accessed from the init block, which already needs getWebView().
     */
    private val mChildHelper: NestedScrollingChildHelper by lazy {
        NestedScrollingChildHelper(innerWebView)
    }

    private val webViewLazy: View by lazy {
        getWebView() as View
    }

    /**
     * Goes through the overridden setter, so the lazy helper and inner view are created during
     * construction.
     */
    init {
        isNestedScrollingEnabled = true
    }

    val innerWebView: View
        get() = webViewLazy

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        LogUtil.d(TAG, "33 dy = $dy   canScroll = ${innerWebView.canScrollVertically(-dy)}")
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }


    /**
     * Leftover distance reaches the parent only when it is negative (finger moving down) and the
     * inner web view cannot scroll further up. Otherwise the window offset is reported as zero and
     * false is returned, so onTouchEvent applies no shift.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        LogUtil.d(TAG, "11 dyUnconsumed = $dyUnconsumed  offsetInWindow[1] = ${offsetInWindow?.get(1)}")
        return if (dyUnconsumed < 0 && !innerWebView.canScrollVertically(dyUnconsumed)) {
            val flag =  mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
            LogUtil.d(TAG, "22 dyUnconsumed = $dyUnconsumed  offsetInWindow[1] = ${offsetInWindow?.get(1)} flag = $flag")
            return flag
        } else {
            offsetInWindow?.set(1, 0)
            false
        }
    }

    override fun hasNestedScrollingParent(): Boolean {
        return mChildHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper.isNestedScrollingEnabled
    }

    /**
     * Claiming every gesture here routes all touches to onTouchEvent, which forwards them to the
     * inner web view itself.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Copy that receives the move-time offsets and is forwarded on moves; each path recycles
        // it before returning.
        val vtev = MotionEvent.obtain(event)
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }
        val eventY = event.y.toInt()
        // Shifts only the original event by the accumulated parent offset; eventY was read before
        // this, so deltas use the unshifted position.
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                vtev.recycle()
                if (SwitchManager.isX5WebViewEnabled) {
                    return (innerWebView as? NTESX5WebView)?.onTouchEvent(event) ?: true
                } else {
                    return (innerWebView as? NTESWebView)?.onTouchEvent(event) ?: true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: lastTouchY 500 and eventY 480 give 20, and if
                // the parent consumes 8 in pre-scroll, 12 remain.
                var deltaY = lastTouchY - eventY
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, consumedOffset, offsetInWindow)) {
                    deltaY -= consumedOffset[1]
                    vtev.offsetLocation(0f, offsetInWindow[1].toFloat())
                    nestedOffsetY += offsetInWindow[1]
                }
                val oldY = scrollY
                lastTouchY = eventY - offsetInWindow[1]
                // Clamped at 0: with oldY 0 and deltaY -12, newScrollY is 0, dyConsumed 0 and
                // dyUnconsumed -12, which dispatchNestedScroll may pass on.
                val newScrollY = max(0, oldY + deltaY)
                val dyConsumed = newScrollY - oldY
                val dyUnconsumed = deltaY - dyConsumed
                // NestedScroll
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    lastTouchY = lastTouchY - offsetInWindow[1]
                    vtev.offsetLocation(0f, offsetInWindow[1].toFloat())
                    nestedOffsetY += offsetInWindow[1]
                }
                // The move reaches the web view only when the parent neither consumed distance nor
                // moved this view; otherwise it is swallowed and false is returned below.
                if (consumedOffset[1] == 0 && offsetInWindow[1] == 0) {
                    val handled = if (SwitchManager.isX5WebViewEnabled) {
                        (innerWebView as? NTESX5WebView)?.onTouchEvent(vtev) ?: true
                    } else {
                        (innerWebView as? NTESWebView)?.onTouchEvent(vtev) ?: true
                    }
                    vtev.recycle()
                    return handled
                }
            }
            // The original event is still forwarded, so the web view sees the gesture end.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll()
                vtev.recycle()
                if (SwitchManager.isX5WebViewEnabled) {
                    return (innerWebView as? NTESX5WebView)?.onTouchEvent(event) ?: true
                } else {
                    return (innerWebView as? NTESWebView)?.onTouchEvent(event) ?: true
                }
            }
        }
        vtev.recycle()
        return false
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mChildHelper.setNestedScrollingEnabled(enabled)
    }

    /**
     * Clearing the arrays keeps values from the previous gesture out of the first move.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        offsetInWindow[0] = 0
        offsetInWindow[1] = 0
        consumedOffset[0] = 0
        consumedOffset[1] = 0
        return mChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        mChildHelper.stopNestedScroll()
    }

}
