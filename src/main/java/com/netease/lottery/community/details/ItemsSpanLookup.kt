/*
 * Turns a per-item span function into the index-based span callback that a lazy grid asks for.
 * Each item is read from the shared list by its position.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

typealias SpanProvider<T> = (LazyGridItemSpanScope, T?) -> GridItemSpan

class ItemsSpanLookup(
    private val span: SpanProvider<Any?>,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
