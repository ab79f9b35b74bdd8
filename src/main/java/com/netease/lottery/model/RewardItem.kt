/*
 * Mutable reward entry with every field nullable; RewordInfoModel lists these.
 */
package com.netease.lottery.model

data class RewardItem(
    var amount: Int?,
    var avatar: String?,
    var giftCode: Int?,
    var giftId: Int?,
    var giftImg: String?,
    var giftNum: Int?,
    var nickName: String?,
    var userId: Int?
) : BaseModel()
