/*
 * Models one gift chat message and builds its image URL, display text and sort weight, taking each
 * field from the server gift model first and from the locally sent gift second.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import com.netease.lottery.model.GiftModel
import com.netease.lottery.model.LocalSendGift

/**
 * 礼物消息条目：礼物信息优先取自 [giftModel]，取不到时再取本地发送的 [localSendGift]。
 */
class GiftMessageItem(
    val avatar: String?,
    val nickname: String?,
    val giftModel: GiftModel? = null,
    val localSendGift: LocalSendGift? = null,
) {
    fun resolveImgUrl(): String? {
        return giftModel?.imgUrl
                ?: localSendGift?.gift?.imgUrl
    }

    fun buildDisplayText(): String {
        val giftName = giftModel?.name
                ?: localSendGift?.gift?.name
                ?: ""

        // Zone 1 or 2 picks the home or away team wording; null or any other value, such as 3,
        // gives the generic sent wording, and a missing name leaves only that wording.
        return when (resolvePlayZone()) {
            1 -> "送给主队$giftName"
            2 -> "送给客队$giftName"
            else -> "发送了$giftName"
        }
    }

    private fun resolvePlayZone(): Int? {
        val fromGiftModel = giftModel?.playZone
        if (fromGiftModel != null) return fromGiftModel
        return localSendGift?.playZone
    }

    /**
     * 排序权重：本地发送的礼物为 Int.MAX_VALUE，连击数大于 1 的为 1，其余为 0。
     */
    val orderWeight: Int
        get() = when {
            localSendGift != null -> Int.MAX_VALUE
            (giftModel?.manyClickCount ?: 0) > 1 -> 1
            else -> 0
        }
}
