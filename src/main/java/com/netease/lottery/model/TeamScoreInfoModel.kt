/*
 * Carries one match's home and away sides with their rating scores, win, draw and loss
 * probabilities as strings, and a list of history entries.
 */
package com.netease.lottery.model

data class TeamScoreInfoModel (
        var away:String? = null,
        var awayRatingScore:Int = 0,
        var drawProbability: String? = null,
        var home: String? = null,
        var homeRatingScore: Int = 0,
        var leagueMatchId: Long = 0,
        var lossProbability: String? = null,
        var winProbability: String? = null,
        var history: MutableList<HistoryModel>? = null
):BaseModel()
