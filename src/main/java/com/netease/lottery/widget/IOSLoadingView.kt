/*
 * Spinner of 12 bars spaced 30 degrees apart around the centre. It redraws every 100 ms and moves
 * currentIndex one step each frame, so a band of shades turns around the circle. onMeasure sets a
 * square size and the bar size, which onDraw uses to build barRect on its first draw.
 */
package com.netease.lottery.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class IOSLoadingView : View {
    private var size = 0
    private var measuredHeight = 0
    private var strokeWidth //柱体的宽度
            = 0
    private var strokeLength //柱体的长度
            = 0
    private var mPaint: Paint? = null
    private var currentIndex //颜色下标
            = 0
    private var barRect //每个柱体
            : Rect? = null
    /**
     * Indexed by how far a bar sits ahead of currentIndex; index 5 is the colour of every bar
     * outside the five-bar band.
     */
    private val colors =
        arrayOf("#ffffff", "#fafafa", "#f0f0f0", "#888888", "#ebebeb", "#e6e6e6")

    constructor(context: Context?) : this(context, null) {}
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    private fun initPaint() {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    @SuppressLint("KtWarning")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Built once, so a later re-measure to a different size does not resize the bars.
        if (barRect == null) {
            barRect = Rect(
                (size - strokeWidth) / 2,
                0,
                (size + strokeWidth) / 2,
                strokeLength
            )
        }
        // Example with currentIndex 10: bars 10 and 11 (offsets 0 and 1) take colours 0 and 1;
        // bars 0 to 2 (offsets -10 to -8) take colours i + 2, that is 2, 3 and 4; all other bars
        // take colour 5. The band wraps past bar 11.
        for (i in 0..11) {
            if (i - currentIndex >= 5) { //未旋转的柱体颜色
                mPaint?.color = Color.parseColor(colors[5]) //默认颜色
            } else if (i - currentIndex in 0..4) { //变化中的柱体颜色
                mPaint?.color = Color.parseColor(colors[i - currentIndex])
            } else if (i - currentIndex in -7..-1) {
                mPaint?.color = Color.parseColor(colors[5])
            } else if (i - currentIndex in -11..-8) {
                mPaint?.color = Color.parseColor(colors[i + 12 - currentIndex])
            }
            barRect?.let { rect ->
                mPaint?.let { paint -> canvas.drawRect(rect, paint) }
            }
            // The rotations add up; 12 times 30 degrees is 360, so the canvas is back in its first
            // orientation after the loop.
            canvas.rotate(30f, (size / 2).toFloat(), size / 2f)
        }
        currentIndex++
        if (currentIndex > 11) {
            currentIndex = 0
        }
        // Each draw schedules the next one, which keeps the animation going with no other driver.
        postInvalidateDelayed(100)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        // AT_MOST in either dimension gives a fixed 56 px. Otherwise the smaller of the two given
        // sizes is used. With 56, strokeWidth is 5 and strokeLength is 15.
        if (widthSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.AT_MOST) {
            size = 56
        } else {
            size = MeasureSpec.getSize(widthMeasureSpec)
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
            size = size.coerceAtMost(measuredHeight)
        }
        strokeWidth = size / 10
        strokeLength = strokeWidth * 3
        setMeasuredDimension(size, size)
    }
}
