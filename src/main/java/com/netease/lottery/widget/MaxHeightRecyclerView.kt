/*
 * RecyclerView that limits its height to maxHeight, read from the maxHeight_RecyclerView
 * styleable. When the value is positive, onMeasure turns the height spec into AT_MOST of that
 * value, so the list wraps its content up to the limit.
 */
package com.netease.lottery.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.R

class MaxHeightRecyclerView : RecyclerView {
    /**
     * 高度限制
     */
    private var maxHeight = 0

    /**
     * Reads no attributes, so maxHeight stays 0 and there is no limit.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView)
        // getLayoutDimension also accepts layout constants such as wrap_content, which are
        // negative and so turn the limit off.
        maxHeight = a.getLayoutDimension(0, maxHeight)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpec = heightSpec
        if (maxHeight > 0) {
            // Replaces whatever spec the parent passed, an EXACTLY height included.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
