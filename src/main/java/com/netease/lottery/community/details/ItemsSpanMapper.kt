/*
 * Index-based span callback for a lazy grid. It fetches items[index] and passes it, with the span
 * scope, to the item-based span function.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemsSpanMapper(private val span: Function2<LazyGridItemSpanScope, Any, GridItemSpan>, private val items: List<Any>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The index must lie within items, otherwise an IndexOutOfBoundsException is thrown.
        return span(scope, items[index])
    }

}
