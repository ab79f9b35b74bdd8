/*
 * Composable item renderer for a lazy gift grid. For each index it takes the gift from items and
 * draws GiftItemView with the stored page number, shared page state and callback. The grid item
 * scope is not used.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.netease.lottery.model.GiftModel

class GiftVerticalGridItemContent(
    private val items: List<GiftModel>,
    private val pager: Int,
    private val pageState: GiftMaskPageState,
    private val pageEventListener: GiftCallback
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        GiftItemView(item, pager, pageState, pageEventListener)
    }
}
