package com.netease.lottery.model

/**
 * Either league list defaults to null, so readers must handle a missing sport.
 */
data class FilterLeague(
    var basketballLeagueList: List<FilterEntity>? = null,
    var soccerLeagueList: List<FilterEntity>? = null
) : BaseModel()
