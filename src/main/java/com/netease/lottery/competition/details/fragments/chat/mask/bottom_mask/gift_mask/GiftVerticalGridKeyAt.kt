/*
 * Maps a grid index to the key that the key function gives for the gift at that index.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import com.netease.lottery.model.GiftModel

class GiftVerticalGridKeyAt(
    private val key: (GiftModel) -> Any,
    private val items: List<GiftModel>
) : (Int) -> Any {
    override fun invoke(index: Int) = key.invoke(items[index])
}
