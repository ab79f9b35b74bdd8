/*
 * Pairs a team string and its Long id with a nullable list of ScoreListModel rows.
 */
package com.netease.lottery.model

data class ScoreHistoryModel(
    var scoreList: List<ScoreListModel>? = null,
    var team: String? = null,
    var teamId: Long = 0L,
) : BaseModel()
