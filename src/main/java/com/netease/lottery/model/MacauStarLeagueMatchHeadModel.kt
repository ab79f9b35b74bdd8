package com.netease.lottery.model

/**
 * 澳门明星赛事分组头部
 */
data class MacauStarLeagueMatchHeadModel(
    var hitRate: String? = null,
    var hitRateDesc: String? = null,
    var hitRateUnit: String? = null,
    var hitRateUnitDesc: String? = null,
    var leagueMatchId: Long = 0,
    var leagueMatchName: String? = null,
    var totalNum: String? = null,
    var totalNumDesc: String? = null,
    var totalNumUnit: String? = null,
    var totalNumUnitDesc: String? = null
) : MacauStarListModel()
