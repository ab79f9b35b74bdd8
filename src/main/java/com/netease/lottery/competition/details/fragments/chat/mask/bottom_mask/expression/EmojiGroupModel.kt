/*
 * Groups one emoji board: its cover, a VIP toggle cover and its nullable list of emojis.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import com.netease.lottery.model.BaseModel

data class EmojiGroupModel(
    val cover: Cover? = null,
    val vipToggleCover: VipToggleCover? = null,
    val list: List<EmojiModel>? = null
) : BaseModel()
