package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseModel

/**
 * 比赛信息模型
 */
data class EarliestMatch(
    var categoryId: Int? = null,
    var categoryName: String? = null,
    var guestScore: Int? = null,
    var guestName: String? = null,
    var homeScore: Int? = null,
    var homeName: String? = null,
    var leagueMatchId: Int? = null,
    var leagueMatchName: String? = null,
    var matchId: Any? = null,
    var matchInfoId: Long? = null,
    var matchStatus: Int? = null,
    var matchTime : String?= null
) : BaseModel()
