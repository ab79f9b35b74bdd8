/*
 * Mutable model holding European win, draw and loss odds as nullable strings that default to null.
 */
package com.netease.lottery.model

data class OddsModel(
    var w: String? = null,
    var euWinOdds: String? = null,
    var d: String? = null,
    var euDrawOdds: String? = null,
    var l: String? = null,
    var euLossOdds: String? = null
) : BaseModel()
