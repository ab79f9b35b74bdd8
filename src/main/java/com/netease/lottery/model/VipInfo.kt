package com.netease.lottery.model

/**
 * VIP
 */
data class VipInfo(
    var desc: String? = null,
    var index: Int? = 0,
    var levelPeriodGE: Long? = 0,
    var levelPeriodLE: Long? = 0,
    var displayBonusTypes: List<QuarterlyBonus>? = null
) : BaseModel()
