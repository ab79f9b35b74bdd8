/*
 * Holds the cover of an emoji board: description, picture path, type and an optional selected
 * flag, all nullable.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import com.netease.lottery.model.BaseModel

data class Cover(
    val emojiDesc: String? = null,
    val emojiPicPath: String? = null,
    val emojiType: String? = null,
    val isSelect: Boolean? = null
) : BaseModel()
