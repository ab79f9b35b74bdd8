/*
 * Makes smooth scrolls place the target item at the start of the list, then shift it by
 * DisplayUtil.getTopOffset(context). smoothScrollToPosition swaps in OffsetSmoothScroller, which
 * snaps vertically to start and adds that offset to every distance it computes.
 */
package com.netease.lottery.homepager.viewholder.selectprojectitemviewholder

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.util.DisplayUtil

class SnappingLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?,
        position: Int
    ) {
        // Every smooth scroll uses this scroller in place of the default one, so the offset
        // applies to all of them.
        val scroller: RecyclerView.SmoothScroller = OffsetSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private class OffsetSmoothScroller(private val context: Context?) :
        LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // With SNAP_TO_START, super returns boxStart minus viewStart. A view at 300 in a box
            // starting at 0 gives -300. If getTopOffset returns 50, the result is -250, so the
            // item stops 50 below the start.
            val offset = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
            Log.e("AAAAAAAAAAAAA", "offset = $offset")
            return offset + DisplayUtil.getTopOffset(context)
        }

        override fun getVerticalSnapPreference(): Int {
            // Snapping to start aligns the item's top whichever way the list is scrolling, so the
            // added offset always measures from the top.
            return SNAP_TO_START
        }
    }
}
