package com.netease.lottery.model

/**
 * 分节比分Model
 */
data class QuarterScore(
    var type: Int? = null,
    var name: String? = null,
    var homeScore: Int? = null,
    var guestScore: Int? = null
) : BaseModel()
