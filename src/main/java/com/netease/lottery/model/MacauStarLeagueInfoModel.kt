package com.netease.lottery.model

/**
 * macauStarLeagueInfo
 */
data class MacauStarLeagueInfoModel(
    var leagueMatchId: Long = 0,
    var leagueMatchName: String? = null,
    var totalHitDesc: String? = null,
    var totalHitRate: String? = null,
    var bestHitRate: String? = null
) : BaseModel()
