/*
 * One row of three integers, each non-null and defaulting to zero.
 */
package com.netease.lottery.model

data class ScoreListModel(
    var round: Int = 0,
    var score: Int = 0,
    var season: Int = 0,
) : BaseModel()
