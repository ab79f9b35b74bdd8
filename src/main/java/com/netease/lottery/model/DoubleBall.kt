/*
 * Carries one game's draw record: ball numbers as strings plus nested stats, pool and data
 * objects, all nullable and defaulting to null, so an empty instance is valid.
 */
package com.netease.lottery.model

data class DoubleBall(
    var blue: String? = null,
    var blueBallStatsVo: BlueBallStatsVo? = null,
    var degree: String? = null,
    var gameName: String? = null,
    var gameType: Int? = null,
    var icon: String? = null,
    var prizeTime: String? = null,
    var nextPrizeTime: String? = null,
    var poolMoney: PoolMoney? = null,
    var red: String? = null,
    var redData: RedData? = null,
    var totalData: TotalData? = null,
    var runChatUrl: String? = null
)
