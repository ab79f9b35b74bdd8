/*
 * A nested-scroll hook for the parent list. Before a child scrolls, it feeds the vertical drag
 * straight into the parent list and reports back how much was used, so the child receives only the
 * remainder.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

//父列表的滚动监听。由于都是起始置顶，上拉的时候实际上是让子Item的内部列表进行滚动
private class ParentScrollConnection(val listState: LazyListState) : NestedScrollConnection {
    /**
     * Horizontal movement is never consumed. For example, with available.y = 30,
     * dispatchRawDelta(-30) may return -12 if the list can only move 12px. The method then returns
     * y = 12, leaving 18 for the child.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        //如果父列表中第一个可显示的Item是1，则不消费Offset，不处理嵌套滚动了，让子列表自己独立滚动
        if (listState.firstVisibleItemIndex == 1) {
            //不消费Offset（不让父类列表滚动，方便后续处理子item的滚动）
            return Offset.Zero
        }
        //处理父类列表的滚动
        //驱动列表的滚动函数dispatchRawDelta入参为负数的时候，列表向下滚动。但是available.y的偏移为正数的时候，要让列表向上滚，刚好相反，所以以下都是负号
        val y = -listState.dispatchRawDelta(-available.y)
        //返回处理结果
        return Offset(x = 0F, y = y)
    }
}
