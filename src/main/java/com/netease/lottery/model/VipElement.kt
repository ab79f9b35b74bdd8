package com.netease.lottery.model

/**
 * VIP特权
 */
data class VipElement(
    var desc: String? = null,
    var subDesc: String? = null,
    var iconUrl: String? = null,
    var index: Int? = null,
) : BaseModel()
