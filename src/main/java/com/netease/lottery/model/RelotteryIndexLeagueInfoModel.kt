/*
 * Carries a league's id and name with its hit-rate text.
 */
package com.netease.lottery.model

/**
 * The id defaults to 0, and the strings default to null.
 */
data class RelotteryIndexLeagueInfoModel(
    var leagueMatchId: Long = 0,
    var leagueMatchName: String? = null,
    var totalHitDesc: String? = null,
    var totalHitRate: String? = null,
    var bestHitRate: String? = null
) : BaseModel()
