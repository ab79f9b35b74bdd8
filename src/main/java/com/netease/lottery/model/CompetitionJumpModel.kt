package com.netease.lottery.model

/**
 * 比赛跳转方案定位
 */
data class CompetitionJumpModel(

    var matchId: Long = 0,

    // 需要比的玩法跳转下标
    var index: String? = null,

    ) : BaseListModel()
