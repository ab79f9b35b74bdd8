package com.netease.lottery.model

/**
 * 爆料-数字彩
 */
data class NumLotteryModel(
    var blue: String? = null,
    var blue2: String? = null,
    var degree: String? = null,
    var drawLottery: Int? = null,
    var icon: String? = null,
    var numLotteryName: String? = null,
    var poolMoney: String? = null,
    var prizeTime: String? = null,
    var red: String? = null
)
