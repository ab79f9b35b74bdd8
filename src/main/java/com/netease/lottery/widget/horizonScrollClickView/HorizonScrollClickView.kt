/*
 * Slides a single child view across this row with a linear translationX animation, and a tap
 * pauses or resumes it. The child comes either as a ready view from setChildView or inflated from
 * a text layout by setViewText, and both start hidden until positionChildView measures and places
 * them. startAnimation posts positioning to run after layout. animateTranslation then builds the
 * ObjectAnimator and forwards start, repeat and end events to the GiftTaskTracker listener. Child
 * and animator are cleared when an animation ends, so a child must be set again before another
 * run.
 */
package com.netease.lottery.widget.horizonScrollClickView

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lotterynews.R
import v4.GiftTaskTracker


@StabilityInferred(parameters = 0)
class HorizonScrollClickView : LinearLayout, View.OnClickListener {
    // 动画时长 = 移动距离 * 该系数
    private val durationScale = 15
    /**
     * Set by setChildView or setViewText and cleared in onAnimationEnd.
     */
    private var childView: BaseChildScrollView? = null
    private var viewContext: Context
    private var animator: ObjectAnimator? = null
    /**
     * True from startAnimation until a pause or stop; onClick uses it to choose between pausing
     * and starting.
     */
    private var running = false
    /**
     * 0 for a text child whose width may be shrunk to its text, 1 for a view supplied by the
     * caller.
     */
    private var viewMode = 0
    /**
     * 0 moves the child from left to right; any other value swaps the start and end points.
     */
    private var direction = 0
    /**
     * Added beyond the left and right ends of the travel range in positionChildView.
     */
    private var leftMargin = 0f
    private var rightMargin = 0f

    private var listener: GiftTaskTracker? = null

    constructor(context: Context) : super(context) {
        viewContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        viewContext = context
        init()
    }

    private fun init() {
        setOnClickListener(this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun stopAnimation() {
        running = false
        // On Android, cancel also fires onAnimationEnd, which drops the child and the animator.
        animator?.cancel()
    }

    fun pauseAnimation() {
        running = false
        // Pausing keeps the animator, so the next startAnimation resumes it instead of rebuilding
        // it.
        animator?.pause()
    }

    fun start() {
        startAnimation(0)
    }

    /**
     * Always reports focus and selection, whatever the real state.
     */
    override fun isFocused(): Boolean {
        return true
    }

    override fun isSelected(): Boolean {
        return true
    }

    fun startAnimation(repeat: Int) {
        running = true
        if (animator?.isPaused == true) {
            animator?.resume()
            return
        }
        // Posting runs positioning after the pending layout pass, so measuredWidth and width hold
        // real values.
        this.post { positionChildView(this@HorizonScrollClickView, repeat) }
    }

    override fun onClick(v: View) {
        if (running) {
            pauseAnimation()
        } else {
            start()
        }
    }

    internal fun setChildView(view: BaseChildScrollView) {
        removeAllViews()
        childView = view
        // Kept invisible until positionChildView has placed it.
        view.visibility = INVISIBLE
        viewMode = 1
        addView(view)
    }

    internal fun setViewText(text: String) {
        removeAllViews()
        val newChild = BaseChildScrollView(viewContext, R.layout.item_chat_top)
        childView = newChild
        val vvv = newChild.findViewById<TextView>(R.id.vContent)
        vvv?.text = text
        childView?.visibility = INVISIBLE
        viewMode = 0
        addView(childView)
    }

    internal fun setListenerHorizon(listenerHorizon: GiftTaskTracker) {
        // Drops listeners on the current animator; the next animator reads the new listener
        // through the listener field.
        animator?.removeAllListeners()
        listener = listenerHorizon
    }

    internal fun setDirection(direction: Int) {
        this.direction = direction
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun animateTranslation(
        target: View,
        fromX: Float,
        toX: Float,
        duration: Float,
        loopNum: Int
    ) {
        var loop = 1
        val maxLoop = loopNum
        // Duration is travel distance times durationScale; e.g. distance 500 px gives 7500 ms.
        animator = ObjectAnimator.ofFloat(target, "translationX", fromX, toX)
        animator?.interpolator = LinearInterpolator()
        animator?.duration = (duration * durationScale).toLong()
        // A repeatCount of n plays the pass n+1 times in total.
        animator?.repeatCount = loopNum
        animator?.removeAllListeners()
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                listener?.onStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Runs after the last pass and after cancel, so both leave the view without a
                // child.
                childView = null
                animator = null
                listener?.onEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                // loop starts at 1, so the first repeat reports 2 to onRepeat.
                if (loop <= maxLoop) {
                    loop++
                    listener?.onRepeat(loop)
                } else {
                    listener?.onFinish()
                }
            }
        })
        animator?.start()
    }

    private fun positionChildView(parentV: HorizonScrollClickView, loopNum: Int) {
        val child = parentV.childView
        // In text mode, a child as wide as the parent is narrowed to its measured text width. In
        // view mode the method returns here, leaving the child hidden and not animated.
        if (child != null && child.measuredWidth == parentV.width) {
            if (parentV.viewMode == 1) {
                return
            }
            val textView = child?.findViewById<TextView>(R.id.vContent)
            val textPaint = textView?.paint
            val strWidth = if (textView != null && textPaint != null) {
                textPaint.measureText(textView.text.toString()).toInt()
            } else {
                0
            }
            val layoutParams = child?.layoutParams
            layoutParams?.width = strWidth
            child?.layoutParams = layoutParams
        }
        child?.visibility = VISIBLE

        // 起点为父view坐标减去子view宽度，终点为父view坐标加上自身宽度
        val distanceX = parentV.x;
        // Example: parent x 0, width 300, child width 200, margins 0 gives fromX -200 and toX 300,
        // so the distance is 500.
        val fromX = distanceX - (if (child != null) Math.max(child.measuredWidth, child.layoutParams.width) else 0) - parentV.leftMargin
        val toX = distanceX + parentV.width + parentV.rightMargin
        val distanceTotal = toX - fromX
        // Direction 0 animates from fromX to toX; otherwise the same two points are used in
        // reverse.
        if (parentV.direction == 0) {
            child?.let { parentV.animateTranslation(it, fromX, toX, distanceTotal, loopNum) }
        } else {
            child?.let { parentV.animateTranslation(it, toX, fromX, distanceTotal, loopNum) }
        }
    }
}
