/*
 * Carries a team's recommendation history and score history, both null until set, on top of
 * BaseModel.
 */
package com.netease.lottery.model

data class TeamDetailModel(
        var recommendHistory: MutableList<RecommendHistoryModel>? = null,
        var scoreHistory: ScoreHistoryModel? = null) : BaseModel() {

    override fun toString(): String {
        return "TeamDetailModel{recommendHistory=$recommendHistory, scoreHistory=$scoreHistory}"
    }
}
