package com.netease.lottery.model

// 球队连赢连输VO----继续推荐破局概率
data class TeamHistoryGradeStatsVoModel(
        var continuousSpieltag: Int = 0,
        var continuousType: Int = 0,
        var historyLose: Int = 0,
        var historyWin: Int = 0,
        var teamName: String? = null,
        var breakPossibility: String? = null): BaseModel()
