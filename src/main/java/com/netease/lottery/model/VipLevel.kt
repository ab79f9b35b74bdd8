package com.netease.lottery.model

/**
 * VIP等级，比如VIP1 ~ VIP7
 */
data class VipLevel(
    var icon: String? = null,
    var levelName: String? = null
) : BaseModel()
