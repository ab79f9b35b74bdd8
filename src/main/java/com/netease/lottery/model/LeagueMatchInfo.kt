/*
 * Plain data holder for a league match; its id defaults to 0 when absent.
 */
package com.netease.lottery.model

data class LeagueMatchInfo(
    var desc: String? = null,
    var leagueMatchId: Long = 0L,
    var leagueMatchName: String? = null
) : BaseModel()
