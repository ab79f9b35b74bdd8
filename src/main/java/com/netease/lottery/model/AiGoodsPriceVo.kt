package com.netease.lottery.model

/**
 * 实体类:AiGoodsPriceVo
 */
data class AiGoodsPriceVo(
    var cardId: Long? = null,
    var count: Int? = null,
    var price: String? = null,
    var redCurrency: Double? = null,
) : BaseModel()
