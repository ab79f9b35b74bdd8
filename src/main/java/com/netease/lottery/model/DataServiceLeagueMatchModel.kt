/*
 * Mutable league record extending BaseModel; all fields default to null except leagueMatchCode,
 * which defaults to 0.
 */
package com.netease.lottery.model

data class DataServiceLeagueMatchModel(
    var avatar: String? = null,
    var enName: String? = null,
    var leagueId: Long? = null,
    var leagueMatchCode: Int = 0,
    var leagueName: String? = null,
    var lotteryCategoryId: Long? = null,
    var url: String? = null,
) : BaseModel()
