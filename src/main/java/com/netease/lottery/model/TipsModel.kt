package com.netease.lottery.model

/**
 * 推荐Tab实体类
 */
data class TipsModel(
    /** 欧赔指数与即时赔相差比例*/
    var euOddsDiffRate: Float = 0f,
    /** 是否是好时机*/
    var isBetGoodTime: Int = 0,
    /** 1:欧赔采纳   不同值表示用的不同赔率*/
    var isEloSuggest: Int = 0,
    var tipContent: String? = null,
    /** 玩法说明*/
    var instructions: String? = null
) : BaseModel()
