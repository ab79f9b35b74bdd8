/*
 * Seek bar that draws interior ruler ticks and value labels below the track, and a bitmap tag
 * above the thumb showing the current value with a 积分 suffix. setRulerList supplies the ruler
 * values and derives tickCount, minValue and max, so progress runs from 0 to last minus first and
 * the shown value is progress plus the first entry. Each onDraw lets the base class draw the track
 * and thumb, then rebuilds the tag text and draws the tag and the ruler on top. Drawing the labels
 * records their x positions, which onTouchEvent then uses to snap a short tap to that label's
 * value.
 */
package com.netease.lottery.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSeekBar
import com.netease.lottery.R.styleable
import com.netease.lottery.util.LogUtil
import com.netease.lotterynews.R
import kotlin.math.abs
import kotlin.math.ceil

class RulerPopSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Interior ticks only: list size minus 2. Zero or negative makes drawTicks draw nothing.
     */
    private var tickCount: Int = 0

    companion object

    private var indicatorBitmap: Bitmap? = null
    private var bitmapWidth = 0f
    private var bitmapHeight = 0f
    var paint: Paint
    private var textWidth = 0f
    private var progressBounds: Rect? = null
    private var fontMetrics: Paint.FontMetrics? = null
    private var textX = 0f
    private var textY = 0f

    // Horizontal flag: 0x1 start, 0x10 end, 0x1000 center;
    // vertical flag: 0x100 center, 0x10000 top, 0x100000 bottom.
    private val textGravity: Int = 0x1100
    private var minValue = 0
    /**
     * Raw screen x of the last ACTION_DOWN, used to tell a tap from a drag.
     */
    var dx = 0f
    private var rulerPaint = Paint()
    private var textPaint = Paint()
    private var rulerList: List<Int> = ArrayList()
    private var rulerWidth: Int = 2
    private var rulerColor: Int = Color.BLACK
    private var showTopOfThumb = true
    private var progressText: String = ""
    /**
     * Left x of each label as drawn, in rulerList order; filled only while drawing, so it stays
     * empty before the first draw or while labels are hidden.
     */
    private val tickPositions = mutableListOf<Float>()
    /**
     * Pixels on either side of a recorded label x that still count as a tap on that label.
     */
    private val hitRadius = 50f

    private var textSize = 0f
    private var textColor = 0
    private var imageResId = 0

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            styleable.RulerPopSeekBar,
            defStyleAttr, 0
        )
        val n = ta.indexCount

        // getIndex visits only attributes actually set, so the others keep 0.
        for (i in 0 until n) {
            // attribute indices within styleable.RulerPopSeekBar
            when (val attr = ta.getIndex(i)) {
                0 -> imageResId =
                    ta.getResourceId(attr, R.mipmap.ic_launcher)
                1 -> textColor =
                    ta.getColor(attr, Color.BLACK)
                2 -> textSize =
                    ta.getDimension(attr, 15f)
            }
        }

        ta.recycle()
        // Must run before setPadding, which uses the bitmap size.
        getImgWH()
        paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = textSize
        paint.color = textColor
        // Half the bitmap width on each side lets the tag, drawn at the progress offset, stay
        // centered over the thumb; the top leaves room for the bitmap plus 10 px, the bottom about
        // 1.5 text sizes for the labels.
        setPadding(
            ceil(bitmapWidth).toInt() / 2,
            ceil(bitmapHeight).toInt() + 10,
            ceil(bitmapWidth).toInt() / 2,
            (textSize * 1.5).toInt()
        )
        initPaints()
    }

    private fun drawTicks(canvas: Canvas) {
        val totalWidth = width
        if (totalWidth <= 0 || tickCount <= 0) return

        val sideMargin = paddingLeft + paddingRight
        val rawLineRegionWidth = totalWidth - sideMargin - tickCount * rulerWidth
        // Pixels per ruler unit. Example: width 1000, padding 50 each side, list [0,100,200,500],
        // rulerWidth 2 gives (1000-100-4)/500 = 1.792, so value 100 lands at 1.792*100+50 = 229.2.
        val spaceWidth =
            rawLineRegionWidth / ((rulerList.lastOrNull() ?: 0) - (rulerList.firstOrNull() ?: 0)).toDouble()
        val firstValue = rulerList.firstOrNull() ?: 0

        // Centers a bar of minimumHeight vertically within the content area.
        val top = (height - paddingTop - paddingBottom) / 2 - minimumHeight / 2 + paddingTop
        val bottom = top + minimumHeight

        val thumb = thumb
        val thumbBounds = thumb?.bounds

        repeat(tickCount) { index ->
            val tickIndex = index + 1
            val sinceStart =
                (spaceWidth * ((rulerList.getOrNull(tickIndex) ?: 0) - firstValue)) + paddingLeft
            val left = sinceStart
            val right = sinceStart + rulerWidth

            // With showTopOfThumb off, a tick whose span, shifted back by paddingLeft, lies
            // strictly inside the thumb bounds is skipped.
            if (showTopOfThumb || thumbBounds == null || !(left - paddingLeft > thumbBounds.left && right - paddingLeft < thumbBounds.right)) {
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), rulerPaint)
            }
        }

        tickPositions.clear()
        // fontMetrics.top is negative, so each label's top edge sits on the bottom edge of the
        // content area.
        val baseline = height - paddingBottom - textPaint.fontMetrics.top
        for (index in 0..tickCount + 1) {
            val text = rulerList.getOrNull(index).toString()
            val textLeft: Double

            // The first label is left aligned to the track start, the last right aligned to its
            // position, and the rest centered on theirs.
            if (index == 0) {
                textLeft = (0 - rulerWidth / 2 + paddingLeft).toDouble()
            } else if (index == tickCount + 1) {
                textLeft =
                    (spaceWidth * ((rulerList.getOrNull(index) ?: 0) - firstValue)) + (index * rulerWidth) - rulerWidth / 2 + paddingLeft - textPaint.measureText(
                        text
                    )
            } else {
                textLeft =
                    (spaceWidth * ((rulerList.getOrNull(index) ?: 0) - firstValue)) + (index * rulerWidth) - rulerWidth / 2 + paddingLeft - textPaint.measureText(
                        text
                    ) / 2
            }

            // The condition is the same for every index, so labels are recorded all together or
            // not at all and tickPositions indices match rulerList indices.
            if (showTopOfThumb || thumbBounds == null) {
                tickPositions.add(textLeft.toFloat())
                canvas.drawText(text, textLeft.toFloat(), baseline, textPaint)
            }
        }
    }



    private fun drawThumbOverlay(canvas: Canvas) {
        updateProgressText()
        progressBounds = progressDrawable.bounds
        progressBounds?.let {
            // Bitmap left edge as the progress share of the track width, in Int arithmetic and so
            // truncated.
            val margin = it.width() * progress / max
            val topMargin = it.top.toFloat() - 10
            // Adds half the width difference to center the text horizontally inside the bitmap.
            val tagMargin = it.width() * progress / max + (bitmapWidth - textWidth) / 2
            indicatorBitmap?.let { bitmap ->
                canvas.drawBitmap(bitmap, margin.toFloat(), topMargin, paint)
            }
            // textY is measured from the bitmap top, so adding topMargin places the text inside
            // the bitmap, nudged down by 4% of its height.
            canvas.drawText(
                progressText,
                tagMargin,
                (textY + topMargin + bitmapHeight * 0.08 / 2).toFloat(),
                paint
            )
        }
    }


    private fun initPaints() {
        rulerPaint.color = rulerColor //color
        rulerPaint.isAntiAlias = true
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.color = context.getColor(R.color.text4)
    }

    private fun updateProgressText() {
        fontMetrics = paint.fontMetrics
        // Adding minValue back turns the 0-based progress into the matching ruler value.
        progressText =
            "${((progress + minValue).toString())}积分"
        LogUtil.e("seekbar", "progress: $progress")
        val rText = paint.measureText(progressText)
        textWidth = rText
        fontMetrics?.let {
            // Centers the text vertically in the bitmap, then lifts it 10 px. Example: height 60,
            // ascent -28, descent 7 gives 30 - 7 + 17.5 - 10 = 30.5.
            val baseline = bitmapHeight / 2f - it.descent + (it.descent - it.ascent) / 2f - 10
            // textGravity is fixed at 0x1100, so only that branch runs.
            when (textGravity) {
                0x101 -> {
                    textX = rText / 2f;textY =
                    baseline
                }
                0x110 -> {
                    textX =
                        bitmapWidth - rText / 2f; textY = baseline
                }
                0x1100 -> {
                    textX =
                        bitmapWidth / 2f;textY = baseline
                }
                0x10001 -> {
                    textX =
                        rText / 2f;textY = -it.ascent
                }
                0x10010 -> {
                    textX =
                        bitmapWidth - rText / 2f;textY = -it.ascent
                }
                0x11000 -> {
                    textX =
                        bitmapWidth / 2f;textY = -it.ascent
                }
                0x100001 -> {
                    textX =
                        rText / 2f;textY = bitmapHeight - it.bottom
                }
                0x100010 -> {
                    textX =
                        bitmapWidth - rText / 2f; textY = bitmapHeight - it.bottom
                }
                0x101000 -> {
                    textX =
                        bitmapWidth / 2f;textY = bitmapHeight - it.bottom
                }
            }
        }
    }

    private fun getImgWH() {
        indicatorBitmap = BitmapFactory.decodeResource(resources, imageResId)
        // A failed decode leaves both sizes 0, so no room is reserved for the tag.
        bitmapWidth = indicatorBitmap?.width?.toFloat() ?: 0f
        bitmapHeight = indicatorBitmap?.height?.toFloat() ?: 0f
    }


    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Base drawing comes first so the tag, ticks and labels paint over the track and thumb.
        super.onDraw(canvas)
        drawThumbOverlay(canvas)
        drawTicks(canvas)
    }

    /**
     * 设置刻度尺线的颜色
     */
    fun setRulerColor(@ColorInt mRulerColor: Int) {
        this.rulerColor = mRulerColor
        // initPaints copied the color only once, so the paint must be updated here too.
        this.rulerPaint.color = mRulerColor
        requestLayout()
    }

    /**
     * 设置刻度数字值
     */
    fun setRulerList(list: List<Int>) {
        this.rulerList = list
        // Example: [0,100,200,500] gives tickCount 2, minValue 0 and max 500.
        this.tickCount = list.size - 2
        minValue = this.rulerList.getOrNull(0) ?: 0
        max = (this.rulerList.lastOrNull() ?: 0) - minValue
        requestLayout()
    }

    /**
     * 设置刻度数字线的宽度
     */
    fun setRulerWidth(mRulerWidth: Int) {
        this.rulerWidth = mRulerWidth
        requestLayout()
    }

    /**
     * 刻度是否显示在拖动块上面
     */
    fun setShowTopOfThumb(isShowTopOfThumb: Boolean) {
        // When false, all labels are hidden as well, which leaves tickPositions empty and turns
        // off tap-to-snap.
        this.showTopOfThumb = isShowTopOfThumb
        requestLayout()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Redraws on every event so the tag follows the progress.
        invalidate()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dx = event.rawX
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP -> {
                val diff = abs(event.rawX - dx)
                if (diff < 10.0f) {
                    tickPositions.forEachIndexed { index, centerX ->
                        if (event.x in (centerX - hitRadius)..(centerX + hitRadius)) {
                            // The first recorded label within hitRadius of the tap, in list order,
                            // wins.
                            val value = rulerList.getOrNull(index)
                            // The base class handles the up event first, so the progress set next
                            // is the one that stays.
                            super.onTouchEvent(event)
                            if (value != null) {
                                this.progress =
                                    (value - (rulerList.firstOrNull() ?: 0))
                            }
                            return true
                        }
                    }
                }
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
        // Drags and taps that miss every label get normal seek bar handling.
        return super.onTouchEvent(event)
    }


}
