package com.netease.lottery.model

/**
 * 礼物tip信息
 */
data class TipInfo(
    var giftList: List<TipInfoGiftModel>?
) : BaseModel()
