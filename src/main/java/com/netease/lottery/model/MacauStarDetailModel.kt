package com.netease.lottery.model

/**
 * macauStarDetail
 */
data class MacauStarDetailModel(
    var expirationDate: String? = null,
    var freeTrialDays: Int = 0,
    var hasMacauData: Boolean = false,
    var macauMatchInfo: MacauMatchInfo? = null,
    var macauSubscribe: Int = 0,
    var trialProductId: Long = 0,
    //是否已经检查过订阅状态
    var isCheckSubscribe: Boolean = false
) : BaseModel()
