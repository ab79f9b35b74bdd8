/*
 * Adapts a per-gift span function to the index-based span signature a lazy grid takes. The index
 * selects the gift from items, and the span scope is passed through unchanged. An index outside
 * items throws.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.netease.lottery.model.GiftModel

class GiftVerticalGridSpanAt(
    private val span: ((LazyGridItemSpanScope, GiftModel) -> GridItemSpan),
    private val items: List<GiftModel>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        return span.invoke(scope, items[index])
    }
}
