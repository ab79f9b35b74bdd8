/*
 * Holds four ratios as strings, plus span and sumNum as integers, all null by default.
 */
package com.netease.lottery.model

data class RedData(
    var magnitudeRatio: String? = null,
    var parityRatio: String? = null,
    var primeCompositeRatio: String? = null,
    var span: Int? = null,
    var sumNum: Int? = null,
    var tripleRatio: String? = null
)
