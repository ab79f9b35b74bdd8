/*
 * FrameLayout placed around a scrollable child inside a ViewPager2; for each touch it decides
 * whether its ancestors may intercept. On each intercept call, handleParentIntercept looks for the
 * nearest ViewPager2 ancestor. On a down it stops ancestors from intercepting. Once a move passes
 * the touch slop, it lets them intercept again if the gesture runs across the pager's axis or the
 * child cannot scroll in that direction. Only the first child is checked, and this view never
 * intercepts on its own account.
 */
package com.netease.lottery.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    /**
     * Distance in pixels a touch must move before it counts as a scroll, taken from
     * ViewConfiguration.
     */
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the parent chain until it reaches a ViewPager2 or a parent that is not a
            // View; it returns null when there is no pager.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                val parent = v.parent
                v = if (parent is View) parent else null
            }
            return v as? ViewPager2
        }

    private fun canScroll(orientation: Int, delta: Float): Boolean {
        // A negative delta means the finger moves left or up, which scrolls the content forward.
        // So delta -1 checks direction 1 and delta 1 checks direction -1. Any other orientation
        // value throws.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleParentIntercept(e: MotionEvent) {
        val viewPager = parentViewPager ?: return
        val orientation = viewPager.orientation
        // If the child cannot scroll either way, the pager's normal touch handling is left alone.
        if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Blocking at the down lets the child receive the move events until the gesture's
            // direction is clear.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dY = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // movement along the pager's orientation counts only half against the touch slop
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dY.absoluteValue * if (isVpHorizontal) 1f else .5f

            // Example for a horizontal pager with a slop of 16: dx 20 and dy 18 give 10 and 18.
            // The slop is passed and the vertical part is larger, so the gesture runs across the
            // pager.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the larger scaled movement runs across the pager's axis.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canScroll(orientation, if (isVpHorizontal) dx else dY)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleParentIntercept(ev)
        // The interception decision is passed up through requestDisallowInterceptTouchEvent; the
        // value returned here is the FrameLayout default.
        return super.onInterceptTouchEvent(ev)
    }
}
