package com.netease.lottery.model

/**
 * 历史交锋
 */
data class HistoryModel(
    // 客队进球
    var awayScore: Int = 0,
    // 主队进球
    var homeScore: Int = 0,
    // 第几轮
    var round: Int = 0,
    // 赛季
    var season: Int = 0
) : BaseModel()
