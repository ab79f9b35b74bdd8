/*
 * Click handler that records one grid gift as the chosen gift on GiftOverlay.
 */
package com.netease.lottery.community.details

import com.netease.lottery.model.CommunityGiftModel

class GiftItemClick(
    private val overlay: GiftOverlay,
    private val gift: CommunityGiftModel
) : () -> Unit {
    override fun invoke() {
        overlay.giftModel = gift
    }
}
