/*
 * Displays comma-separated red and blue lottery numbers in a GridLayout, one styled TextView per
 * number, with all red numbers before the blue ones. Colours, backgrounds, spacing, padding, text
 * size and column count are read from XML attributes once in init. setNumbers then rebuilds every
 * child from those stored values each time it is called, and there is no method to change the
 * styling afterwards.
 */
package com.netease.lottery.numLottery.main_tab.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.gridlayout.widget.GridLayout
import com.netease.lotterynews.R

class RedAndBlueLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    private var redNumbers: String? = null
    private var redBackground: Int = R.drawable.num_lottery_red_bg_1
    /**
     * Placeholder only; readAttributes always replaces both text colours, falling back to the
     * text5 colour resource.
     */
    private var redTextColor: Int = 0xFFFFFF
    private var blueNumbers: String? = null
    private var blueBackground: Int = R.drawable.num_lottery_blue_bg_1
    private var blueTextColor: Int = 0xFFFFFF
    /**
     * spacing, padding and textSize are pixel values and are used as defaults when the attribute
     * is missing.
     */
    private var spacing: Int = 15
    private var padding: Int = 0
    private var textSize: Int = 12
    private var columnCount: Int = 8

    init {
        readAttributes(context, attrs)
        // readAttributes must run first so that the numbers given in XML are drawn with the XML
        // styling.
        setNumbers(redNumbers, blueNumbers)
        setColumnCount(columnCount)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, com.netease.lottery.R.styleable.RedAndBlueLayout)
        // indices into the RedAndBlueLayout styleable
        redNumbers = typedArray.getString(7)
        redBackground =
            typedArray.getResourceId(6, redBackground)
        redTextColor =
            typedArray.getColor(8, ContextCompat.getColor(context, R.color.text5))
        blueNumbers = typedArray.getString(1)
        blueBackground =
            typedArray.getResourceId(0, blueBackground)
        blueTextColor =
            typedArray.getColor(2, ContextCompat.getColor(context, R.color.text5))
        spacing = typedArray.getDimensionPixelSize(9, spacing)
        padding = typedArray.getDimensionPixelSize(4, padding)
        textSize =
            typedArray.getDimensionPixelSize(5, textSize)
        columnCount =
            typedArray.getInteger(3, columnCount)
        // The typed array must be recycled after the last read.
        typedArray.recycle()
    }

    private fun addNumberView(num: String, isRed: Boolean) {
        // Empty pieces are skipped, so "01,,02," produces two views.
        if (num.isEmpty()) return
        val view = TextView(context)
        // UNDEFINED specs let GridLayout put each child in the next free cell, wrapping after
        // columnCount columns.
        val params = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED),
            GridLayout.spec(GridLayout.UNDEFINED)
        )
        // Each number gets the full spacing on its right, half of it above and below, and none on
        // its left; spacing 15 gives 7, 15 and 7 through integer division.
        params.setMargins(0, spacing / 2, spacing, spacing / 2)
        view.layoutParams = params
        view.text = num
        view.setTextColor(if (isRed) redTextColor else blueTextColor)
        // The size is in pixels because it was read with getDimensionPixelSize.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        view.setPadding(padding, padding, padding, padding)
        view.background = ContextCompat.getDrawable(context, if (isRed) redBackground else blueBackground)
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.maxLines = 1
        view.typeface = ResourcesCompat.getFont(context, R.font.oswald_medium)
        addView(view)
    }

    fun setNumbers(red: String?, blue: String?) {
        // All old views are removed first, so each call replaces the numbers; null for both sides
        // leaves the grid empty.
        removeAllViews()
        // split does not trim, so whitespace around a number stays in its text.
        red?.split(",")?.forEach {
            addNumberView(it, true)
        }
        blue?.split(",")?.forEach {
            addNumberView(it, false)
        }
    }
}
