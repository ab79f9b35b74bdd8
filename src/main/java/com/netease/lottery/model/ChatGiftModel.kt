/*
 * Carries currency balances, the gift and backpack gift lists, and gift task info.
 */
package com.netease.lottery.model

/**
 * Every field is nullable and defaults to null.
 */
data class ChatGiftModel(
    var chatPoint: Long? = null,//东庭币数量
    var redCurrency: Float? = null,//红币数量
    var packGiftNum: Int? = null,//背包中的礼物数量
    var gifts: MutableList<GiftModel>? = null,
    var packGifts: MutableList<GiftModel>? = null,//背包礼物列表
    var taskInfo:GiftTaskInfoVo? = null,
) : BaseListModel()
