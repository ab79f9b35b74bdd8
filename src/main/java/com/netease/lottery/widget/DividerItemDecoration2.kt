/*
 * Splits a horizontal gap of dividerWidth between neighbouring grid columns. getItemOffsets gives
 * first-column items only a right inset, last-column items only a left inset and other items half
 * the width on each side. Columns are only detected for GridLayoutManager; any other layout
 * manager puts half the width on both sides of every item.
 */
package com.netease.lottery.widget

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class DividerItemDecoration2(private var dividerWidth: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * 获取列数
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        // Stays -1 for layout managers that are not grids.
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    /**
     * 是否第一列
     */
    private fun isFirstColumn(
        parent: RecyclerView,
        pos: Int,
        spanCount: Int,
        childCount: Int
    ): Boolean {
        return if (parent.layoutManager is GridLayoutManager) {
            // Works out the column on the assumption that each item takes one span. With spanCount
            // 3, positions 0, 3 and 6 give a remainder of 1. With spanCount 1 this is never true,
            // so every item is treated as the last column.
            if ((pos + 1) % spanCount == 1) {
                return true
            }
            false
        } else false
    }

    /**
     * 是否最后一列
     */
    private fun isLastColumn(
        parent: RecyclerView,
        pos: Int,
        spanCount: Int,
        childCount: Int
    ): Boolean {
        return if (parent.layoutManager is GridLayoutManager) {
            // With spanCount 3, positions 2, 5 and 8 give a remainder of 0.
            if ((pos + 1) % spanCount == 0) {
                return true
            }
            false
        } else false
    }

    /**
     * Uses the position-based overload of getItemOffsets; top and bottom insets are always 0.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val spanCount =
            getSpanCount(parent) //列数
        val childCount = parent.adapter?.itemCount ?: 0 //项数
        if (isFirstColumn(parent, itemPosition, spanCount, childCount)) {
            // Rect.set(left, top, right, bottom) in index form. With dividerWidth 20, the first
            // column gets 10 on the right, middle items 10 on each side and the last column 10 on
            // the left, so each gap adds up to 20.
            outRect[0, 0, dividerWidth / 2] = 0
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {
            outRect[dividerWidth / 2, 0, 0] = 0
        } else {
            outRect[dividerWidth / 2, 0, dividerWidth / 2] = 0
        }
    }
}
