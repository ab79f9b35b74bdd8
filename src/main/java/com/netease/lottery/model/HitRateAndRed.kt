/*
 * Carries hit-rate and red-count figures as nullable strings, each with its own description, unit
 * and unit description.
 */
package com.netease.lottery.model

data class HitRateAndRed(
    var hitRate: String? = null,
    var hitRateDesc: String? = null,
    var hitRateUnit: String? = null,
    var hitRateUnitDesc: String? = null,
    var redNum: String? = null,
    var redNumDesc: String? = null,
    var redNumUnit: String? = null,
    var redNumUnitDesc: String? = null
):BaseModel()
