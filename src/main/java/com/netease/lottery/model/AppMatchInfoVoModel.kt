/*
 * Describes one match with nullable teams, league, id and time; lotteryCategoryId defaults to zero
 * instead.
 */
package com.netease.lottery.model

data class AppMatchInfoVoModel(
    var guestTeam: TeamModel? = null,
    var homeTeam: TeamModel? = null,
    var leagueMatch: DataServiceLeagueMatchModel? = null,
    var lotteryCategoryId: Int = 0,
    var matchInfoId: Long? = null,
    var matchTime: String? = null
): BaseModel()
