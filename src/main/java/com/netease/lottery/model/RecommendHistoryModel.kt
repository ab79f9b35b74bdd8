/*
 * Holds one past match result: team names, both scores, match time as text and an integer isWin
 * value, with numbers defaulting to 0.
 */
package com.netease.lottery.model

data class RecommendHistoryModel(
    var away: String? = null,
    var awayScore: Int = 0,
    var home: String? = null,
    var homeScore: Int = 0,
    var isWin: Int = 0,
    var matchTime: String? = null
) : BaseModel()
