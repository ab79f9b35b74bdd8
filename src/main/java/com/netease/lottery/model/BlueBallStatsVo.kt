/*
 * Holds the magnitude, parity and prime or composite label of blue balls as nullable text.
 */
package com.netease.lottery.model

data class BlueBallStatsVo(
        var magnitude: String? = null,
        var parity: String? = null,
        //质合
        var primeComposite: String? = null
)
