/*
 * Holds one game's draw fields as strings plus nested stats, pool and data objects, all mutable.
 */
package com.netease.lottery.model

/**
 * All thirteen properties are nullable and default to null, so it can be built empty.
 */
data class SuperLotto(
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
        var runChatUrl:String? = null
)
