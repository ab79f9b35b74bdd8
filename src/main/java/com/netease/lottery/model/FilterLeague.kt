/*
 * Groups selectable leagues into separate basketball and soccer lists, either of which may be
 * null.
 */
package com.netease.lottery.model

data class FilterLeague(
    var basketballLeagueList: MutableList<FilterEntity>? = null,
    var soccerLeagueList: MutableList<FilterEntity>? = null
) : BaseModel()
