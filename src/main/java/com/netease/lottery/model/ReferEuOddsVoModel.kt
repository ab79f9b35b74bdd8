/*
 * Carries European win, draw and loss odds text with integer result and hit fields.
 */
package com.netease.lottery.model

/**
 * Odds text defaults to "-", and the integer fields default to null.
 */
data class ReferEuOddsVoModel(
    var euDrawOddsStr: String = "-",
    var euLossOddsStr: String = "-",
    var euWinOddsStr: String = "-",
    var euResultItem: Int? = null,
    var isDoubleSelection: Int? = null,
    var isEuropeHit: Int? = null,
    var suggestEuropeItem: Int? = null,
) : BaseModel()
