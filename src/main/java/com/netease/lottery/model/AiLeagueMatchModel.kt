package com.netease.lottery.model

/**
 * 实体类:AiLeagueMatchModel
 */
data class AiLeagueMatchModel(
    var leagueMatchId: Long? = 0,
    var leagueMatchName: String? = "",
    var lotteryCategoryId: Int? = 0,
    var matchNum: Int? = 0,
    var matchVoList: List<AiMatchModel>? = emptyList()
) : BaseListModel()
