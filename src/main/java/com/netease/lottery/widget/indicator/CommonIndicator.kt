/*
 * Custom view that draws a row of small filled dots, one per ViewPager2 page, with the current
 * page's dot in the selected paint. setViewPager2 registers a page-change callback that reloads
 * the page count and index, clamps the index, and hides the view when there are one or fewer
 * pages. It then triggers a remeasure and a redraw. The callback also runs once immediately, so
 * the dots match the pager before any swipe. onMeasure sizes the view to fit the dots exactly, and
 * onDraw lays them out from the left edge.
 */
package com.netease.lottery.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import androidx.viewpager2.widget.ViewPager2
import com.netease.lottery.util.dpToPxInt

class CommonIndicator @RequiresApi(Build.VERSION_CODES.M) @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    val STYLE_CIRCLR_CIRCLE = 0//圆点

    private var currentIndex = 0//当前选中的item
    private var circleSpacing = 0//小圆点之间的间隔
    private var radius = 0//小圆点的半径
    private var normalPaint: Paint? = null//绘制正常状态的画笔
    private var selectedPaint: Paint? = null//绘制选中状态的画笔

    private var rect: RectF? = null//绘制矩形状态的图形参数

    /**
     * onMeasure writes these private fields, and onDraw reads measuredHeight from them for the
     * vertical centre.
     */
    private var measuredWidth = 0//View的宽度
    private var measuredHeight = 0//View的高度
    private var count = 0
    private var style = STYLE_CIRCLR_CIRCLE

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initDimens() {
        circleSpacing = 5.dpToPxInt()//小圆点之间的间隔,单位（dp）
        style = STYLE_CIRCLR_CIRCLE
        radius = 2.dpToPxInt()//小圆点的半径,单位（dp）
    }

    private fun initPaints() {
        normalPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        normalPaint?.isAntiAlias = true
        normalPaint?.color = Color.parseColor("#4DFCEEDC")

        selectedPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        selectedPaint?.isAntiAlias = true
        selectedPaint?.color = Color.parseColor("#FCEEDC")

        rect = RectF()
    }

    companion object {
        @JvmStatic
        fun setCurrentIndex(indicator: CommonIndicator, index: Int) {
            indicator.currentIndex = index
        }
    }

    fun setViewPager2(viewPager: ViewPager2) {
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                count = viewPager.adapter?.itemCount ?: 0
                currentIndex = position
                refreshState()
                requestLayout()
                invalidate()
            }
        }
        viewPager.registerOnPageChangeCallback(callback)
        // Running the callback by hand syncs count and index right away, so the view reflects the
        // current page before any page change arrives.
        callback.onPageSelected(viewPager.currentItem)
    }

    private fun refreshState() {
        // This clamps an index left past the end after the adapter shrinks: count 3 and index 5
        // gives 2. With count 0 the index becomes -1, which matches no dot.
        if (currentIndex >= count) {
            currentIndex = count - 1
        }

        visibility = if (count <= 1) GONE else VISIBLE
    }

    init {
        initDimens()
        initPaints()
        // At construction count is 0, so the view starts GONE until setViewPager2 reports more
        // than one page.
        refreshState()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = (measuredHeight / 2).toFloat()
        var centerX: Int
        for (i in 0 until count) {
            // Centres step by diameter plus spacing: with radius 4px and spacing 10px the dots sit
            // at x = 4, 22, 40.
            centerX = radius + i * (radius * 2 + circleSpacing)
            // Only the dot at currentIndex gets the selected paint; an index outside 0 until count
            // leaves every dot normal.
            val paint = if (i == currentIndex) selectedPaint else normalPaint
            paint?.let { canvas.drawCircle(centerX.toFloat(), centerY, radius.toFloat(), it) }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The width fits the dots exactly: count 3, radius 4px and spacing 10px give 24 + 20 =
        // 44px, which is the last dot's right edge at 40 + 4.
        measuredWidth = radius * 2 * count + (count - 1) * circleSpacing
        // The height takes the size offered by the parent, but never less than one dot diameter.
        measuredHeight = heightSize.coerceAtLeast(radius * 2)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
