/*
 * Holds an AI expert's status, free-trial counts, tips and price cards.
 */
package com.netease.lottery.model

/**
 * Every field defaults to null, allowing no-argument construction.
 */
data class AiExpertInfoVo(
    var aiExpertId: Int? = null,
    var aiStatus: Boolean? = null,
    var freeTrail: Boolean? = null,
    var freeTrailCount: Int? = null,
    var lessCount: Int? = null,
    var expireTips: String? = null,
    var status: Int? = null,
    var evaluateLink: String? = null,
    var cardPriceVoList: MutableList<AiGoodsPriceVo>? = null
) : BaseModel()
