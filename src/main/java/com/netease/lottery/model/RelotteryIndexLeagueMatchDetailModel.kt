/*
 * Pairs a league header model with its nullable list of matches.
 */
package com.netease.lottery.model

data class RelotteryIndexLeagueMatchDetailModel(
    var topInfo: RelotteryIndexLeagueMatchHeadModel? = null,
    var matchlist: List<RelotteryIndexListModel>? = null,
) : BaseModel()
