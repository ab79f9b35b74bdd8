/*
 * Maps a grid index to the content type of the gift at that index. An index outside items throws.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import com.netease.lottery.model.GiftModel

class GiftVerticalGridContentTypeAt(
    private val contentType: (GiftModel) -> Any?,
    private val items: List<GiftModel>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
