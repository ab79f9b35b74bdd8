/*
 * Holds one gift's id and its red currency count; both nullable.
 */
package com.netease.lottery.model

data class TipInfoGiftModel(
    var giftId: String?,
    var redCurrency:Int? //红币数量
) : BaseModel()
