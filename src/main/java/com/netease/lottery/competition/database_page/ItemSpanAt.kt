/*
 * Turns an element-based span function into the index form, passing the span scope through
 * unchanged.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda

/** items(list, span=...) 的索引版 span。 */
internal class ItemSpanAt(
    private val span: (LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: List<Any>,
) : Lambda<GridItemSpan>(2), Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * An index outside items throws before span is called.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
