/*
 * A web view container that captures every touch event and runs vertical drags through the
 * AndroidX nested-scrolling protocol before the web content sees them. On each move, a nested
 * parent may first consume part of the drag. The remainder is checked against the content's scroll
 * position, and only a downward overscroll at the top is offered to the parent again. Every event
 * is copied, shifted by the window movement accumulated since ACTION_DOWN, forwarded to the inner
 * web view, then recycled. All nested-scrolling state lives in a helper bound to the inner web
 * view rather than to this container.
 */
package com.netease.lottery.information.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.netease.lottery.util.LogUtil
import com.netease.sdk.view.NTESWebView
import com.netease.sdk.view.NTESX5WebView
import com.netease.sdk.view.WebViewContainer

class HomeInformationNestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebViewContainer(context, attrs, defStyleAttr), NestedScrollingChild {

    private companion object

    /**
     * The init block already reaches this through the nested-scrolling setter, so the superclass
     * must have created webView before this class initialises.
     */
    val contentView: View by lazy { webView as View }
    /**
     * Bound to contentView, so the search for a nested-scrolling parent starts from the web view's
     * ancestors.
     */
    private val childHelper: NestedScrollingChildHelper by lazy {
        NestedScrollingChildHelper(contentView)
    }
    /**
     * Reused out-parameters for the dispatch calls; index 1 holds the y value.
     */
    private val windowOffset = IntArray(2)
    private val consumedScroll = IntArray(2)
    private var lastTouchY = 0
    /**
     * Sum of the window shifts caused by the parent since ACTION_DOWN; it is added to every
     * forwarded copy so the content sees coordinates that stay consistent.
     */
    private var totalNestedOffset = 0

    init {
        isNestedScrollingEnabled = true
    }

    /**
     * Intercepting everything means children never get events directly; onTouchEvent is the single
     * path to the content.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // offsetLocation mutates its event, so a copy is shifted and the caller's event stays
        // unchanged; the finally block recycles the copy.
        val trackedEvent = MotionEvent.obtain(event)
        return try {
            val action = event.actionMasked
            if (action == MotionEvent.ACTION_DOWN) {
                // The reset happens before the offset is applied, so a new gesture starts
                // unshifted.
                totalNestedOffset = 0
            }
            // Raw y without the accumulated offset, used for the drag deltas.
            val touchY = event.y.toInt()
            trackedEvent.offsetLocation(0f, totalNestedOffset.toFloat())
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchY = touchY
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                    passTouchToContent(trackedEvent)
                }
                MotionEvent.ACTION_MOVE -> handleNestedTouchMove(trackedEvent, touchY)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    stopNestedScroll()
                    passTouchToContent(trackedEvent)
                }
                else -> passTouchToContent(trackedEvent)
            }
        } catch (throwable: Throwable) {
            LogUtil.e("InformationNestedWebView", "handle information webview touch failed", throwable)
            // A failure is reported as unhandled; on ACTION_DOWN this means the rest of the
            // gesture is not delivered to this view.
            false
        } finally {
            trackedEvent.recycle()
        }
    }

    private fun handleNestedTouchMove(event: MotionEvent, y: Int): Boolean {
        windowOffset.fill(0)
        consumedScroll.fill(0)
        // Positive when the finger moves up, for example lastTouchY 500 and y 480 give 20.
        var deltaY = lastTouchY - y
        if (dispatchNestedPreScroll(0, deltaY, consumedScroll, windowOffset)) {
            // Only the part the parent did not pre-consume goes on toward the web content.
            deltaY -= consumedScroll[1]
            event.offsetLocation(0f, windowOffset[1].toFloat())
            totalNestedOffset += windowOffset[1]
        }
        val oldWebScrollY = contentView.scrollY
        // This must run before the second dispatch, which overwrites windowOffset; subtracting the
        // parent's shift keeps the next delta from counting the view's own movement.
        lastTouchY = y - windowOffset[1]
        // Only the top bound is enforced. With scrollY 10 and deltaY -30, the target clamps to 0,
        // so webScrollDeltaY is -10 and unconsumedAfterWeb is -20.
        val webScrollDeltaY = (oldWebScrollY + deltaY).coerceAtLeast(0) - oldWebScrollY
        val unconsumedAfterWeb = deltaY - webScrollDeltaY
        if (dispatchNestedScroll(0, webScrollDeltaY, 0, unconsumedAfterWeb, windowOffset)) {
            lastTouchY -= windowOffset[1]
            event.offsetLocation(0f, windowOffset[1].toFloat())
            totalNestedOffset += windowOffset[1]
        }
        // windowOffset now reflects the second dispatch. If the parent took any part of the drag
        // or moved the view, the event is swallowed; otherwise the web view scrolls itself.
        return if (consumedScroll[1] != 0 || windowOffset[1] != 0) true else passTouchToContent(event)
    }

    @Suppress("ClickableViewAccessibility")
    private fun passTouchToContent(event: MotionEvent): Boolean = when (contentView) {
        is NTESX5WebView -> (contentView as NTESX5WebView).onTouchEvent(event)
        is NTESWebView -> (contentView as NTESWebView).onTouchEvent(event)
        else -> contentView.onTouchEvent(event)
    }

    /**
     * Every NestedScrollingChild method below goes through childHelper.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean {
        // Stale values from an earlier gesture are cleared before a new nested scroll begins.
        windowOffset.fill(0)
        consumedScroll.fill(0)
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean = childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        // Only a downward overscroll at the top of the content is handed to the parent.
        if (dyUnconsumed >= 0 || contentView.canScrollVertically(dyUnconsumed)) {
            // The caller reads index 1 after a rejected dispatch, so it is zeroed to report no
            // window movement. Any positive leftover, and any upward leftover while the content
            // can still scroll, stops here.
            offsetInWindow?.set(1, 0)
            return false
        }
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    /**
     * Flings go to the helper without the filtering applied to scrolls.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean = childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
}
